/*
 * A stage in the ad chain that holds back loaders whose price falls under a configured threshold.
 * The constructor builds a log tag from the config label, the inherited source key and load mode,
 * and a mode part chosen from the AdSwitches2 switches. notifyLoaded and putLoader stop a ready
 * (loaded or cached) loader that isBelowThreshold flags and hand every other loader to the
 * superclass. onLoaderChanged detaches the outgoing loader and, when its price passes, puts it
 * back in the pool and inserts it again. show does nothing, and replaceLoader and getTag always
 * return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceChecker extends AbstractAdChain {

    /**
     * The switches are tested in a fixed order, so when several are on only the first one picks
     * the mode. Only the filling branch also replaces the prefix. When no switch is on, mode and
     * prefix keep their starting values.
     */
    public AdPriceChecker(SessionConfig config) {
        super(config);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mode = "";
        if (AdSwitches2.isFillControllerEnabled()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches2.isFallbackEnabled()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches2.isLastLoaderEnabled()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches2.isFillingEnabled()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // This runs after super(config), so it reads whatever the superclass has put in sourceKey
        // and loadMode by then.
        this.logTag = prefix +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mode +
                StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Overridden to do nothing, so this stage never displays an ad itself.
     */
    @Override
    public void show(Activity activity, int configId) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;; if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (oldLoader != null) {
            double price = oldLoader.getPrice();
            AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // In this branch fallback or filling mode must be on, because isBelowThreshold returns
            // false otherwise. The loader is detached and recorded but never put back, so it
            // leaves the chain.
            if (isBelowThreshold(oldLoader)) {
                if (AdSwitches2.isFallbackEnabled()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdSwitches2.isFillingEnabled()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(logPrefix, logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                detachAndRecord(oldLoader);
            } else {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachAndRecord(oldLoader);
                // This calls this class's putLoader override, which checks the price again.
                // Because the check just passed, it normally goes on to super.putLoader.
                putLoader(poolKey, oldLoader);
                insertLoader(oldLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The && order matters: isLoaderReady rejects null first, so isBelowThreshold never calls
        // getPrice on a null loader.
        if (isLoaderReady(loader) && isBelowThreshold(loader)) {
            AppLogger2.warn(logPrefix, logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.notifyLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean replaceLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;; if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean getTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;; if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void putLoader(String adType, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady(loader) && isBelowThreshold(loader)) {
            AppLogger2.warn(logPrefix, logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.putLoader(adType, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Fallback mode: price at or below the threshold (missing threshold counts as 0);
    // filling mode: price strictly below the threshold, false when no threshold is set.
    private boolean isBelowThreshold(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double price = loader.getPrice();
        AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        boolean ret;
        // Fallback is tested before filling, so when both are on the fallback rule and
        // getPriceThreshold decide.
        if (AdSwitches2.isFallbackEnabled()) {
            double thresholdPrice = AdSwitches2.getPriceThreshold
                    () != null ? AdSwitches2.getPriceThreshold() : 0;
            AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdPrice);
            // Example: with a threshold of 2.0, prices 1.5 and 2.0 both give true. With no
            // threshold set the limit is 0, so only prices of 0 or less are rejected.
            ret = price <= thresholdPrice;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (AdSwitches2.isFillingEnabled()) {
            Double threshold = AdSwitches2.getFallbackThreshold
                    ();
            AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            // Example: with a threshold of 2.0, a price of 1.9 gives true but 2.0 gives false.
            // With no threshold set, every price passes.
            ret = threshold != null && price < threshold;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * True only for a non-null loader that reports itself loaded or cached. Null is handled here,
     * so callers can pass it without checking.
     */
    private boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean ret = loader != null && (loader.isLoaded() || loader.isCached());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
