/*
 * Renders a custom-drawn interaction ad using the yg_sdk_interction_style_1 layout, with each view
 * getter looking up one child of bannerContainer by id. The icon and image getters return null.
 * initListener installs an ImageBannerHolder that gets the big-image view and the small-image
 * strip. When the holder receives ad data, it either shows the first three usable URLs as
 * thumbnails in the strip or draws one image into the big-image view. It then clears whichever of
 * the two areas was not used.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

/**
 * 自定义渲染-交互
 */
public class NativeInterctionAdView extends AbstractBannerAd {

    public NativeInterctionAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public void initListener() {
        // The big-image area comes from getBannerContainer, which looks up the big-image id. The
        // views must already be inflated into bannerContainer, or the lookups find nothing.
        setListener(new ImageBannerHolder(getBannerContainer(),
                (LinearLayout) bannerContainer.findViewById(R.id.naive_interction_little_img_container)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_1;
    }

    @NonNull
    @Override
    public View getClickView() {
        return bannerContainer.findViewById(R.id.interction_title_img);
    }

    @Override
    public TextView getBodyView() {
        return (TextView) bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) bannerContainer.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getTipsTextView() {
        return (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) bannerContainer.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public TextView getActionTextView() {
        return (TextView) bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public ImageView getLogoView() {
        return (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }


    public static class ImageBannerHolder extends AspectRatioView {
        /**
         * Upper bound on thumbnails. Five URLs still produce at most three image views.
         */
        private static final int MAX_IMAGE_COUNT = 3;
        private ViewGroup container;
        private LinearLayout imageLayout;
        /**
         * Created once per holder and reused for every thumbnail it loads.
         */
        private DisplayImageOptions imageOptions = DisplayImageOptions.createSimple();

        public ImageBannerHolder(ViewGroup container, LinearLayout imageLayout) {
            this.container = container;
            this.imageLayout = imageLayout;
        }

        @Override
        public void setUpdateListener(NativeAdData<?> data) {
            // Null data leaves both areas untouched.
            if (data != null) {
                List<String> urls = data.getImageUrls();
                // A null, empty or one-element URL list takes the single-image path. Two or more
                // URLs take the thumbnail path, even if some of them are empty.
                if (urls != null && urls.size() > 1) {
                    showMultipleImages(data);
                } else {
                    showSingleImage(data);
                }
            }


        }

        private void showSingleImage(NativeAdData<?> data) {
            // A new renderer is made on the big-image area for each update, with image style 1.
            BannerImageRenderer bannerRenderer = new BannerImageRenderer(container);
            bannerRenderer.setImageStyle(1);
            bannerRenderer.setUpdateListener(data);
            // Clears the thumbnail strip so leftover thumbnails from an earlier multi-image ad do
            // not stay visible.
            ViewRemover.removeChildren(imageLayout);
        }


        private void showMultipleImages(NativeAdData<?> data) {
            if (imageLayout == null) {
                return;
            }
            // Clears thumbnails from a previous update before new ones are added, so repeated
            // updates do not stack images.
            imageLayout.removeAllViews();
            List<String> urls = data.getImageUrls();
            int imageSize = urls.size();
            if (imageSize > MAX_IMAGE_COUNT) {
                imageSize = MAX_IMAGE_COUNT;
            }
            ImageView item;
            for (int i = 0; i < imageSize; ++i) {
                String url = urls.get(i);
                if (TextUtils.isEmpty(url)) {
                    // Empty URLs are skipped but still count toward the cap. With URLs ["a", "",
                    // "b", "c"], only indexes 0 to 2 are read, so only "a" and "b" are shown.
                    continue;
                }

                item = new ImageView(imageLayout.getContext());
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.setBackgroundColor(imageLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));

                // The view is added before its layout params are read. addView with no params
                // gives it LinearLayout's default LinearLayout.LayoutParams, so the cast below
                // works, while before adding getLayoutParams would return null.
                imageLayout.addView(item);
                LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                itemParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // Fixed 104dp-wide tiles fill the strip's height, with 2.5dp of left margin and
                // 2dp of right margin.
                itemParams.width = DisplayDensityUtils.dpToPixels(104f);
                itemParams.setMargins(DisplayDensityUtils.dpToPixels(2.5f), 0, DisplayDensityUtils.dpToPixels(2f), 0);
                item.setLayoutParams(itemParams);

                ImageLoader.getInstance().displayImage(url, item, imageOptions);


            }
            // With thumbnails shown, the big-image area is emptied, so only one of the two
            // displays is visible.
            ViewRemover.removeChildren(container);
        }
    }


}
