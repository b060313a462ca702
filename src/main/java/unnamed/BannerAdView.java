/*
 * Supplies an AbstractBannerAd subclass with its layout id and the views inside it. Each view
 * getter calls findViewById on the inherited bannerContainer on every call and never caches the
 * result. findViewById returns null when no view has the id, so lookups need bannerContainer to
 * hold the inflated layout. Every getter also wraps its work in the same timing check, which
 * prints the elapsed milliseconds only when they exceed the constant in that check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends AbstractBannerAd {

    /**
     * Passes both arguments straight to AbstractBannerAd; this class keeps no state of its own.
     */
    public BannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Null if the current container holds no view with this id.
        View res = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        // Prints the elapsed time when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so callers must cope with a banner that has no image view.
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // getActionTextView returns this same R.id.btn view, so one view is both the click target
        // and the action text. The NonNull promise holds only if the layout contains that id.
        View btn = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The other getters can find their ids only if those views are present in this layout.
        int id = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView description = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner container found inside bannerContainer, not bannerContainer itself.
        ViewGroup g = bannerContainer.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return g;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView title = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getTipsTextView() {
        long startTime = System.currentTimeMillis();
        // The view with the countdown text id serves as the tips view.
        TextView title = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public int getBannerStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value 1 for every instance.
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        // The assignment casts the shared btn view to TextView, so that id must name a TextView or
        // subclass, or a ClassCastException is thrown.
        TextView btn = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image serves as the logo view.
        ImageView adTag = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon comes from the little_icon id.
        ImageView iconView = bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139273L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }
}
