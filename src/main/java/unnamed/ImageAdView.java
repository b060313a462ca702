/*
 * Supplies the child views of an interactive ad layout to the AbstractBannerAd base class.
 * getLayoutId names the layout resource, and most getters look their view up by id inside
 * bannerContainer; findViewById returns null when no view in that subtree has the id. The icon,
 * title, body, action, logo, close and click views come from this layout, while getImageView and
 * getTipsTextView return null. initListener also sizes a status-bar spacer to the device's
 * status-bar height.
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
 * 交互广告样式 13 的视图
 */
public class ImageAdView extends AbstractBannerAd {
    /**
     * 构造方法
     *
     * @param context   上下文
     * @param container 生成的横幅广告的根容器{@link ViewGroup}
     */
    public ImageAdView(Context context, ViewGroup container) {
        // All setup is left to the base class, and this subclass keeps no state of its own.
        super(context, container);
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        // findViewById searches the whole subtree of bannerContainer, so this returns null if the
        // inflated layout has no close button with this id.
        View view = this.bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no separate image view, so none is offered.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        View view = this.bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // Every id looked up by the other getters is expected inside this layout resource for
        // style 13.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long time = System.currentTimeMillis();
        TextView view = this.bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // Returns the inner advanced_view_container found in the layout, not bannerContainer
        // itself, even though both are ViewGroups.
        ViewGroup group = this.bannerContainer.findViewById(R.id.advanced_view_container);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView view = this.bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTipsTextView() {
        long time = System.currentTimeMillis();
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no tips text view, so null is returned.
        return null;
    }

    @Override
    public int getBannerStyle() {
        long time = System.currentTimeMillis();
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The style code is fixed, whatever the state of the layout.
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        long time = System.currentTimeMillis();
        TextView view = this.bannerContainer.findViewById(R.id.tv_action_text);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        ImageView view = this.bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView view = this.bannerContainer.findViewById(R.id.iv_ad_icon);
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void initListener() {
        long time = System.currentTimeMillis();
        // The base class sets up its listeners first, and the spacer height is adjusted
        // afterwards.
        super.initListener();
        // The layout must contain tv_status_bar, and that view must already have LayoutParams,
        // since both results are used without a null check.
        View statusBar = this.bannerContainer.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        // The existing LayoutParams object is changed in place, so the new height shows at the
        // spacer's next layout pass.
        lp.height = StatusBarUtils2.getStatusBarHeight(this.getContext().getResources());
        long current = System.currentTimeMillis() - time;
        if (current > 1717729139272L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
