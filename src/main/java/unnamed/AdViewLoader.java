/*
 * Deprecated ad loader whose load always fails. loadAd reports error -100 through fireAdError and
 * then calls loadNext so the chain moves on, isReady always answers false, and showAd only makes
 * the slot's container visible. Each method wraps its work in the same elapsed-time check that
 * prints only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class AdViewLoader extends AdLoader {
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);
    private AdView adView;

    public AdViewLoader(Context context,
                        AdRequest2 adRequest2,
                        PositionConfigBean.PositionConfigItem adPosition,
                        AdListener2 adLoadListener,
                        AdSlotState3 adPositionContainer,
                        String loadPageId) {
        super(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
    }

    @Override
    public boolean isReady() {
        long time1 = System.currentTimeMillis();
        // Always false, so callers never treat this loader as holding an ad ready to show.
        boolean ret = false;
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139386L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(Activity activity) {
        long time1 = System.currentTimeMillis();
        // Only toggles visibility; whatever view the container already holds becomes visible.
        adSlotState.getContainer().setVisibility(View.VISIBLE);
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139386L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long time1 = System.currentTimeMillis();
        String error = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The failure is reported first, then loadNext hands control to the next loader, so
        // listeners see this loader's error before the next one starts.
        fireAdError(-100, error);
        loadNext();
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139386L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides the container before adding the view at full width and height, so the view stays
     * hidden until showAd makes the container visible.
     */
    private void attachView() {
        long time1 = System.currentTimeMillis();
        adSlotState.getContainer().setVisibility(View.GONE);
        adSlotState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139386L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long time1 = System.currentTimeMillis();
        // Only the base class cleanup runs; this class adds no cleanup of its own.
        super.destroy();
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139386L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
