/*
 * Shows an interstitial banner ad layout with a title, a subtitle, an icon, an ad tag and a
 * continuously pulsing bottom button. The bottom button is both the action text view and the click
 * target. The constructor uses it without a null check, so the layout must contain bottom_btn. The
 * other getters map ad slots to view ids in this layout, the same way the style 7 holder does.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle8Holder extends AbstractBannerAd {
    private final TextView bottomButton;

    public InteractionStyle8Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Pulses between 90% and 105% of full size about the centre, 200 ms each way, repeating
        // forever.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        // Throws NullPointerException if the layout has no bottom_btn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        // 插屏没有封面
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click target is the same bottom button that getActionTextView returns.
        return getActionTextView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Ad content goes into the advanced_view_container child, not into the root
        // bannerContainer.
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getTipsTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public int getBannerStyle() {
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        return bottomButton;
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    /**
     * Unlike style 7, this layout supplies an icon view.
     */
    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }
}
