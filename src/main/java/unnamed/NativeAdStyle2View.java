/*
 * Supplies the views for one native ad layout, whose resource id comes from getLayoutId. Most
 * getters look up a child by id inside bannerContainer, while the image, title and icon getters
 * return null. The click view is the action text view, and initListener attaches a
 * BannerImageRenderer built on the inner container from getBannerContainer. Every method times its
 * own work and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2View extends BaseNativeAdView {
    public NativeAdStyle2View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the id is not in bannerContainer's view tree.
        View closeButton = this.bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This style supplies no image view, so callers get null.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Clicks go to the same view as the action text, so the @NonNull promise depends on
        // default_btn being found.
        TextView defaultButton = getActionTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The value is a fixed resource id, and the other getters look up their ids inside the
        // view built from it.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This style supplies no title view, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast assumes the advanced_view_container view is a ViewGroup; any other view type
        // throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body text comes from the view with the sceneadsdk_default_ad_title id, while
        // getTitleView returns null.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        // getClickView returns this same view, so a change here moves the click target as well.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad_tag view found here is returned as the logo.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This style supplies no icon view, so callers get null.
        return null;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // The renderer receives the inner advanced_view_container rather than the bannerContainer
        // root, and it is null if that id is missing.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
