package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdViewHolder extends BaseNativeAdView {
    public AdViewHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getLogoContainer() {
        long startTime = System.currentTimeMillis();
        View logoContainer = null;

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return logoContainer;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoImgView = null;

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return logoImgView;
    }

    @NonNull
    @Override
    public View getAdContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.adContainer;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_18;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = (TextView) adContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) adContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        TextView iconNameView = (TextView) adContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iconNameView;
    }

    @Override
    public TextView getDefaultTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = getTitleView();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = (ImageView) adContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tagView;
    }

    @Override
    public ImageView getSkipView() {
        long startTime = System.currentTimeMillis();
        ImageView skipView = null;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return skipView;
    }

    @Override
    public void renderBanner() {
        long startTime = System.currentTimeMillis();
        bindBanner(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
