/*
 * Implements AdCallbackProvider, and only loadAd does any work. For a loader of type 5 it hands
 * the loader's ecpm to the AdRevenueTracker singleton and passes the converted BigDecimal, as a
 * string, to the given callback after logging the request id and value. setAdCallback ignores its
 * argument, and getPendingCount returns a fixed 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdCallbackProvider {
    /**
     * Decoded once when the class initializes and shared by all log calls.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setAdCallback(AdCallback callback) {
        long start = System.currentTimeMillis();
        // elapsed-time trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPendingCount() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

    @Override
    public void loadAd(AdLoader adLoader, AdCallback callback) {
        long start = System.currentTimeMillis();
        // A null loader returns without invoking the callback.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For any other ad type the callback is never called, so callers must not wait on it.
        if (adLoader.getAdType() == 5) {
            // Read before the conversion call, so the lambda logs the request id the loader held
            // at this point.
            String mReqId = adLoader.getReqId();
            AdRevenueTracker.getInstance().convertEcpm(adLoader.getEcpm(), bigDecimal -> {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mReqId);
                AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // BigDecimal.toString can produce exponent notation, for example "1E+3" for a
                // value with negative scale.
                callback.onAdResult(bigDecimal.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717729139186L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
