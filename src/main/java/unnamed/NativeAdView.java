/*
 * Binds a native ad layout to the view hooks of its banner base class. Each getter looks up a
 * fixed resource id inside bannerContainer on every call, and setNativeDate also fills a second
 * title, a second description and a small icon. The logo and main image hooks return null, so this
 * layout provides neither.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

public class NativeAdView extends AbstractBannerAd{

    public NativeAdView(Context activity, ViewGroup container) {
        super(activity, container);
    }

    /**
     * 获取关闭按钮，子类重写
     */
    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.iv_close);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * 底部布局
     */
    @Override
    @NonNull
    public View getClickView() {
        return bannerContainer.findViewById(R.id.bottom_container);
    }

    /**
     * 返回布局文件Id，子类可覆写
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_6;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns an inner frame found inside bannerContainer, so this getter and the field refer
        // to different views.
        return bannerContainer.findViewById(R.id.fl_empty_ad_container);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getTipsTextView() {
        return bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    @Override
    public TextView getActionTextView() {
        return bannerContainer.findViewById(R.id.tv_view);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    /**
     * Registers no listeners of its own.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        // The base call runs first, even for null data; the extra views below are filled only when
        // data is non-null.
        super.setNativeDate(data);
        if(data != null) {
            // The icon is loaded through the ImageLoader singleton with default simple options;
            // the casts throw if these ids belong to other view types.
            ImageLoader.getInstance().displayImage(data.getIconUrl(), (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small), DisplayImageOptions.createSimple());
            ((TextView)bannerContainer.findViewById(R.id.title_2)).setText(data.getTitle());
            ((TextView)bannerContainer.findViewById(R.id.sub_title_2)).setText(data.getDescription());
        }
    }

}
