/*
 * Native ad view style that supplies its own layout and maps the base class's view slots onto ids
 * in that layout. Title, body, logo, banner area and shake area are looked up in bannerContainer.
 * The whole container serves as the click target, and the image, icon, action text and close slots
 * return null.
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

public class ShakeAdLayout extends BaseNativeAdView {
    /**
     * 构造函数
     *
     * @param context  界面上下文
     * @param viewRoot 默认布局容器
     */
    public ShakeAdLayout(Context context, ViewGroup viewRoot) {
        super(context, viewRoot);
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // The layout whose ids the getters below look up.
        int res = R.layout.yg_sdk_native_ad_style_17;
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // Looked up again on each call; findViewById returns null when the layout lacks this id.
        ViewGroup res = bannerContainer.findViewById(R.id.advanced_view_container);
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void initListener() {
        long t = System.currentTimeMillis();
        // The renderer is built from the banner area found at this moment, so the layout must
        // already be inside bannerContainer, or the renderer receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        // This style exposes no main image view.
        ImageView res = null;
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        TextView res = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        // This style has no separate icon view.
        ImageView res = null;
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getActionTextView() {
        long t = System.currentTimeMillis();
        // This style has no action text view.
        TextView res = null;
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getBodyView() {
        long t = System.currentTimeMillis();
        TextView res = bannerContainer.findViewById(R.id.ad_subtitle);
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        ImageView res = bannerContainer.findViewById(R.id.ad_tag);
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long t = System.currentTimeMillis();
        // The shake area; null when the layout has no view with this id, which the nullable
        // annotation allows.
        ViewGroup res = bannerContainer.findViewById(R.id.fl_shake_group);
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @NonNull
    @Override
    public View getClickView() {
        long t = System.currentTimeMillis();
        // The whole container is the click target, so a tap anywhere on the ad counts; the
        // non-null promise depends on bannerContainer having been set.
        View res = bannerContainer;
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseView() {
        long t = System.currentTimeMillis();
        // This style has no close view.
        View res = null;
        long c = System.currentTimeMillis() - t;
        if (c > 1717729139278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


}
