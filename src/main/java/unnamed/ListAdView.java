/*
 * Binds ad data into a fixed list-style layout, looking up each part by id inside the container
 * held by the base class. The constructor finds the bottom call-to-action button and starts an
 * endless pulsing scale animation on it. setNativeDate later writes the ad's button text into that
 * same button, and getClickView returns it, so the pulsing button is also the click target.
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

public class ListAdView extends AbstractBannerAd {

    private final TextView bottomButton ;

    public ListAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        bottomButton = this.bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% around the view's own center. With REVERSE and INFINITE repeat,
        // each 200 ms pass runs forward and then back, so one full pulse takes 400 ms.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f,
                0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        //循环动画
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        //动画属性
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);

        //设置动画内容
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        // This layout supplies no image view, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return bottomButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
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
        View view = bannerContainer.findViewById(R.id.default_btn);
        // The cast requires default_btn to be a TextView or a subclass of it in the layout; any
        // other view type throws ClassCastException.
        return (TextView) view;
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        super.setNativeDate(nativeDate);
        // A null ad leaves the button's current text unchanged.
        if (nativeDate != null) {
            bottomButton.setText(nativeDate.getButtonText());
        }
    }
}
