/*
 * Turns a loader's eCPM into a converted price and reports it to an AdCallback as a string. loadAd
 * ignores a null loader. Only for loader states 6 or 4 does it hand the eCPM to AdRevenueTracker,
 * whose callback logs the placement id and the converted value under TAG and then calls
 * onAdResult. setAdCallback keeps nothing, so the callback must be passed to each loadAd call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceFetcher implements AdCallbackProvider {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void setAdCallback(AdCallback adCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139186L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getPendingCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139186L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed answer: the count is 7 no matter what has been loaded.
        return 7;
    }

    @Override
    public void loadAd(AdLoader adLoader, AdCallback adCallback) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139186L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int state = adLoader.getState();
        // Any other state ends without calling adCallback, so the caller gets no result rather
        // than an error.
        if (state == 6 || state == 4) {
            AdRevenueTracker.getInstance().convertEcpm(adLoader.getEcpm(), ecppri -> {
                long callbackStartTime = System.currentTimeMillis();
                String appInstanceId = adLoader.getPlacementId();
                String name = TAG;
                AppLogger2.debug(name,StringDecoder.decode(new byte[]{}, new byte[]{}) + appInstanceId);
                AppLogger2.debug(name, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecppri.toString());

                // The reported value is ecppri.toString(), the same text just logged, so the log
                // and the callback carry identical text.
                adCallback.onAdResult(ecppri.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717729139186L) {
                    System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139186L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
