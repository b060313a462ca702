/*
 * Wraps an AdView2 so that its banner view sits inside the ad SDK's NativeAdContainer, which takes
 * the banner view's place in the existing view tree. The constructor does this re-parenting once.
 * After that, getBannerView hands out the container, and every other AdView2 method forwards to
 * the wrapped delegate and returns its result unchanged. Each method also measures its own
 * wall-clock duration and prints it with a decoded suffix when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements AdView2 {

    /**
     * The wrapped view. The content views, media view, click view, layout type, context, ad data
     * and playback settings all come from it or go to it.
     */
    public final AdView2 delegate;
    /**
     * Built in the constructor from the banner view's context, with that banner view as its child.
     * getBannerView returns it.
     */
    public final NativeAdContainer container;

    public NativeAdWrapper(AdView2 adView) {
        delegate = adView;
        // This is read before the container exists, because the container is built from this
        // view's context. The delegate must already return a non-null banner view, or this line
        // throws.
        ViewGroup adContainer = adView.getBannerView();
        container = new NativeAdContainer(adContainer.getContext());
        // A banner view that is already attached to a layout is swapped out here. A detached one
        // is just moved into the container, and the container stays detached until the caller adds
        // it somewhere.
        if (adContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) adContainer.getParent();
            // The removal has to come before container.addView below, because Android rejects
            // adding a view that still has a parent. addView without an index appends the
            // container as the parent's last child with default layout params, not at the banner
            // view's former index or with its params.
            parent.removeView(adContainer);
            parent.addView(container);
        }
        // This runs in both branches, so once construction finishes the banner view's parent is
        // the container.
        container.addView(adContainer);
    }

    @Override
    public void setMuted(boolean muted) {
        long startMs = System.currentTimeMillis();
        delegate.setMuted(muted);
        long elapsed = System.currentTimeMillis() - startMs;
        // Every method in this class uses the same constant for this check. Output is printed only
        // when the measured duration exceeds it.
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long startMs = System.currentTimeMillis();
        View value = delegate.getMediaView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getIconView() {
        long startMs = System.currentTimeMillis();
        ImageView value = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void setPaused(boolean paused) {
        long startMs = System.currentTimeMillis();
        delegate.setPaused(paused);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startMs = System.currentTimeMillis();
        View value = delegate.getClickView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public int getLayoutType() {
        long startMs = System.currentTimeMillis();
        int value = delegate.getLayoutType();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getTitleView() {
        long startMs = System.currentTimeMillis();
        TextView value = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();
        // This is forwarded, so it returns the delegate's own container, not the NativeAdContainer
        // that getBannerView returns.
        ViewGroup value = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public Context getContext() {
        long startMs = System.currentTimeMillis();
        Context value = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getDescriptionView() {
        long startMs = System.currentTimeMillis();
        TextView value = delegate.getDescriptionView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void setAutoPlay(boolean start) {
        long startMs = System.currentTimeMillis();
        delegate.setAutoPlay(start);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getBannerView() {
        long startMs = System.currentTimeMillis();
        // Returns the wrapper's container instead of the delegate's banner view. The unchecked
        // cast succeeds at the call site only if T is NativeAdContainer or one of its supertypes;
        // otherwise the caller gets a ClassCastException.
        T value = (T) container;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getActionTextView() {
        long startMs = System.currentTimeMillis();
        TextView value = delegate.getActionTextView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getLogoView() {
        long startMs = System.currentTimeMillis();
        ImageView value = delegate.getLogoView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getImageView() {
        long startMs = System.currentTimeMillis();
        ImageView value = delegate.getImageView();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        long startMs = System.currentTimeMillis();
        // Only the delegate receives the ad data; nothing here passes it to the container.
        delegate.setNativeDate(nativeDate);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
