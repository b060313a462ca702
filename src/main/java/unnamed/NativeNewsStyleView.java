/*
 * Binds a native ad to a news-style layout with a single image block and a title. The image
 * container is also the click target, and initListener attaches a BannerImageRenderer to that same
 * container. The close, image, body, action and logo getters return null, so the base class gets
 * only the container and the title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNewsStyleView extends BaseNativeAdView {
    public NativeNewsStyleView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // A click anywhere on the image container counts as an ad click.
        return getBannerContainer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getActionTextView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public void initListener() {
        setListener(new BannerImageRenderer(getBannerContainer()));
    }
}
