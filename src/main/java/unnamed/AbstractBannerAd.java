/*
 * A base native banner view that wires two collaborators when built: a page-selection listener
 * that wraps the tips text view, and an image renderer bound to the banner container. The
 * constructor calls initBannerView right after the superclass constructor, so a subclass that
 * overrides getTipsTextView gets a ProgressTextView attached to its tips view. This default
 * returns null and attaches nothing. initListener builds the renderer and applies getBannerStyle
 * only when it is non-zero. Page changes reach the listener through notifyListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerAd extends BaseNativeBannerView implements AdView {
    /**
     * Receives page-selection callbacks. It stays null unless initBannerView found a tips view or
     * setBannerListener was called.
     */
    private BannerListener bannerListener;

    public AbstractBannerAd(Context context, ViewGroup parent) {
        super(context, parent);
        initBannerView();
    }

    @Override
    public void notifyListener(int position) {
        long startTime = System.currentTimeMillis();
        // With no listener set, the selected position is simply dropped.
        if (this.bannerListener != null) {
            this.bannerListener.onPageSelected(position);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    @Override
    public void setAutoPlay(boolean auto) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Runs from the constructor before any subclass constructor body, so an overriding
     * getTipsTextView must not depend on subclass fields, which are not yet initialized.
     */
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        TextView tips = getTipsTextView();
        if (tips != null) {
            setBannerListener(new ProgressTextView(tips));
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifyListener from forwarding positions.
     */
    public void setBannerListener(BannerListener listener) {
        long startTime = System.currentTimeMillis();
        this.bannerListener = listener;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Returns 0, which initListener treats as keeping the renderer's own style. Subclasses
     * override this to supply an ImageStyle value.
     */
    @ImageStyle
    public int getBannerStyle() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return 0;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        BannerImageRenderer bannerRenderer = new BannerImageRenderer(getBannerContainer());
        int imageStyle = getBannerStyle();
        // A zero style is skipped so the renderer keeps its default.
        if (imageStyle != 0) {
            bannerRenderer.setImageStyle(imageStyle);
        }
        setListener(bannerRenderer);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139268L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * No tips view by default, so initBannerView attaches no page listener unless a subclass
     * overrides this.
     */
    @Override
    public TextView getTipsTextView() {
        return null;
    }
}
