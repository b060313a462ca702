/*
 * Supplies the views and layout for one native ad style, all found inside the container handed to
 * the constructor. The base class is given the layout resource, the title, body, action and logo
 * views, the image frame and the click target, and returns null where this style has no close,
 * image or icon view. initListener attaches an image renderer to the inner image frame. Each
 * method reads the clock before and after its work and prints a message only when the difference
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdViewHolder extends BaseNativeAdView {
    public AdViewHolder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getCloseView() {
        // The elapsed time between these two clock reads is compared with the fixed constant
        // below, and the print runs only when the difference is larger.
        long startTime = System.currentTimeMillis();
        // This style has no close view, so null is returned.
        View logoContainer = null;

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return logoContainer;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No separate image view is offered here; the picture goes into the frame from
        // getBannerContainer instead.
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
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The whole outer container is the click target, so a tap anywhere on the ad counts.
        ViewGroup container = this.bannerContainer;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return container;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The inflated layout must contain every id looked up below, or findViewById yields null
        // for it.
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
        // The title is searched for inside the outer container each time it is asked for, and is
        // not cached.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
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
        // The local variable shadows the field, so the field has to be named through this to
        // search the outer container for the image frame.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body slot is filled by the icon-name text view of this layout.
        TextView iconNameView = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iconNameView;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        // The action text and the title share one TextView, so whatever is set as action text
        // lands in the title view.
        TextView titleView = getTitleView();
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo slot is filled by the tag image in this layout.
        ImageView tagView = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tagView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This style has no icon view, so null is returned.
        ImageView skipView = null;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return skipView;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // The renderer gets the inner image frame, not the outer container; if that frame is
        // missing from the layout it receives null.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if(timeTaken > 1717729139278L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
