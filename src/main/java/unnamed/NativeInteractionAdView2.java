/*
 * Binds an ad base class to one fixed layout by returning the layout id and looking up each named
 * child view inside the inherited bannerContainer. Each getter does a fresh findViewById, so it
 * returns null whenever the inflated layout lacks that id. setNativeDate adds one extra step after
 * the base class handles the ad data: it attaches a CloseClickListener to the banner image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native interaction ad view using the layout yg_sdk_interction_style_4.
 */
public class NativeInteractionAdView2 extends AbstractBannerAd {

    public NativeInteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Every lookup here searches bannerContainer, so these getters only find views after that
        // container holds the inflated layout.
        View result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // This resolves to the same btn view that getActionTextView returns, so the click target
        // and the action label are one widget and must stay a TextView in the layout.
        View result = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This searches for a nested view with the banner_container id inside the field, which is
        // a different object from the bannerContainer field itself.
        ViewGroup result = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTipsTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown text view is supplied as the tips view.
        TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getBannerStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // The style value is fixed at 1 for this layout, whatever ad data is later set.
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image in the layout is supplied as the logo view.
        ImageView result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        // The base class handles the ad data first, and only then is the listener attached to the
        // banner image.
        super.setNativeDate(nativeAdData);

        ImageView bannerImage = getImageView();
        // The null check keeps this from throwing when the layout has no banner_2 image. In that
        // case no CloseClickListener is created.
        if (bannerImage != null) {
            new CloseClickListener(bannerImage).setUpdateListener(nativeAdData);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
