/*
 * Adapts an inflated native ad layout to the base class by returning its child views looked up by
 * id, with null where this layout has no such view. The constructor styles the marquee view
 * according to adStyle and then passes it to ViewRemover.remove. setVisible lets the base class
 * apply visibility first and then calls ViewRemover.restore on the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends BaseNativeAdView {
    /**
     * Found once in the constructor and cast to AdMarqueeView where used; null when the layout has
     * no adMarqueeView id.
     */
    private final View adMarqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup nativeAdView, int adStyle) {
        super(context, nativeAdView);
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // Styling and removal are skipped when the id is missing, but setVisible still passes the
        // field to restore, even when it is null.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adStyle);
            // Style 2 sets one color pair, style 3 sets two three-color arrays, and any other
            // style gets only setAdMarqueeViewStyle.
            if (adStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-13312, -13312});
            } else if (adStyle == 3) {
                ((AdMarqueeView) adMarqueeView)
                        .setMultiColors(
                                new int[]{-40033, -569857, -7048707},
                                new int[]{-5966677, -786638, -22433});
            }
            // Runs after the styling calls, so the colors are set before the remove call.
            ViewRemover.remove(adMarqueeView);
        }
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        // This layout has no separate image view; the image area is the container from
        // getBannerContainer.
        return null;
    }

    @Override
    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
        ViewRemover.restore(adMarqueeView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click view and the action text view are the same tv_ad_btn view.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public TextView getActionTextView() {
        return (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
    }


    @Override
    public ImageView getLogoView() {
        return (ImageView) bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void initListener() {
        // The renderer gets the fl_ad_img container, so that id must already exist when this runs.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }
}
