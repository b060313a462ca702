/*
 * Binds the yg_sdk_native_ad_style_10 layout to the views the native ad base class asks for. Most
 * getters look up a child by id inside the inherited bannerContainer, while the image, body and
 * icon getters return null. The constructor styles an optional marquee view by the style number
 * and passes it to ViewRemover.remove. setVisible later passes the same view to
 * ViewRemover.restore after the base class applies visibility. initListener attaches a
 * BannerImageRenderer built on the fl_ad_img container.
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

public class NativeAdViewHolder2 extends BaseNativeAdView {
    /**
     * Null when the layout has no adMarqueeView child, in which case setVisible passes null to
     * ViewRemover.restore.
     */
    private final View marqueeView;

    /**
     * Searches the inherited bannerContainer right after super(...) returns, which depends on the
     * base constructor having set it; findViewById returns null when no child has the id.
     */
    public NativeAdViewHolder2(Context context, ViewGroup parent, int style) {
        super(context, parent);
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 passes two equal color values, and style 3 passes a three-element begin
            // array and a three-element end array; any other style only sets the style number.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                int[] colorsBegin = {-12919553, -569857, -11927743};
                int[] colorsEnd = {-42663, -786638, -11796484};
                ((AdMarqueeView) marqueeView).setMultiColors(colorsBegin, colorsEnd);
            }
            // Runs after styling, so the marquee is fully configured before it goes to
            // ViewRemover; setVisible pairs this call with ViewRemover.restore.
            ViewRemover.remove(marqueeView);
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null reports that this layout has no separate image view; the body and icon
        // getters do the same.
        return null;
    }

    @Override
    public void setVisible(boolean isVisible) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base visibility is applied first, then the marquee goes to ViewRemover.restore, so every
        // visibility change runs both steps in that order.
        super.setVisible(isVisible);
        ViewRemover.restore(marqueeView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked Nullable because findViewById returns null when the layout has no fl_shake_group
        // child.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public @NonNull View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This uses the same tv_ad_btn id as getActionTextView, so the click target and the action
        // text are the same view.
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout must contain every id the getters search for; if an id is missing from it,
        // that getter returns null.
        int layoutResId = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the fl_ad_img child found inside the inherited bannerContainer field, so the
        // result is a descendant of that field, not the field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The iv_tag image is what this layout supplies as the logo view.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer() rather than using the field, so the renderer receives the
        // fl_ad_img child, or null if the layout lacks it.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
