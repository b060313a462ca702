/*
 * Supplies a native ad layout and the views inside it that BaseNativeAdView asks for. After super,
 * the constructor styles an optional marquee child of the inherited bannerContainer. Each getter
 * looks up its view by id in bannerContainer on every call. setVisible delegates to super and then
 * removes the marquee. Every method times itself and prints the duration only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView2 extends BaseNativeAdView {


    /**
     * Held as a plain View and cast to AdMarqueeView only after the null check. It is null when
     * the layout has no adMarqueeView.
     */
    private final View marqueeView;


    public NativeAdView2(Context context, ViewGroup containerView) {
        super(context, containerView);

            marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // Style 3 and the two color arrays are applied only when the layout includes the marquee.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }
    @Override
    public int getLayoutId() {
        // This timing pattern repeats in every method: it takes the milliseconds between two
        // currentTimeMillis reads and prints them only above the fixed threshold.
        long startTime = System.currentTimeMillis();
        // Each id looked up below must exist in this layout, or that getter returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the fl_ad_img child, not bannerContainer itself, so callers get the inner frame.
        ViewGroup values = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getActionTextView, so the click target and the action text are the
        // same view.
        View values = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title and body come from tv_ad_title and tv_ad_desc. An id absent from the layout yields
        // null rather than an exception.
        TextView values = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView values = bannerContainer.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView values = bannerContainer.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if the tv_ad_btn view is not a TextView.
        TextView values = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView values = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so any view type with the id close_btn works.
        View values = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No lookup is done and callers get null; this layout gives no separate image view through
        // this method.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Only the timing check runs; nothing is released on detach.
     */
    public void onDetach() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.setVisible(visible);
        // Runs after super.setVisible whatever visible is, so showing the view also removes the
        // marquee; marqueeView may be null here.
        ViewRemover.remove(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139281L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
