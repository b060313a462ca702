package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
        return rootView.findViewById(R.id.iv_close);
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

    /**
     * 底部布局
     */
    @Override
    @NonNull
    public View getBottomContainer() {
        return rootView.findViewById(R.id.bottom_container);
    }

    /**
     * 返回布局文件Id，子类可覆写
     */
    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_6;
    }

    @Override
    public TextView getSubTitleView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_empty_ad_container);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getCountDownCloseView() {
        return rootView.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    @Override
    public TextView getTvView() {
        return rootView.findViewById(R.id.tv_view);
    }

    @Override
    public ImageView getAdImageView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        super.setNativeDate(data);
        if(data != null) {
            ImageLoader2.getInstance().load(data.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), DisplayOptions.defaults());
            ((TextView)rootView.findViewById(R.id.title_2)).setText(data.getTitle());
            ((TextView)rootView.findViewById(R.id.sub_title_2)).setText(data.getDescription());
        }
    }

}
