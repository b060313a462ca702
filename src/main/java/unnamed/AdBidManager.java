/*
 * Works out the price a bidding ad loader pays after it has won. runBidding filters loaders by
 * source type and bidding flag. resolveBidPrice then gathers the strongest competitors from
 * AdLoaderSelector and, when the manager's cached channel is an AdLoaderProvider, from that
 * channel as well. If any competitor's top eCPM beats the loader's, nothing is set; otherwise the
 * best runner-up caps the loader's winning eCPM, and with no runner-up the loader keeps its own
 * eCPM. logLoaderState writes a debug line about a loader at each step, and every method times
 * itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdBidManager {
    /**
     * Builds one debug line from the loader's source type, eCPM, ad id, priority, weight, session
     * id, load status, cache time and the given cache key. A null loader logs nothing, and a null
     * source is replaced by a decoded placeholder so the line still builds.
     */
    private static void logLoaderState(String label, AdLoader loader, String cacheKeyStr) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long exitTime3 = System.currentTimeMillis() - startTime;
            if (exitTime3 > 1717729139118L) {
                System.out.println(exitTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(label).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSource() != null ? loader.getSource().getSourceType() : StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getWeight()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSessionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getCacheTime()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheKeyStr).toString());
        long exitTime2 = System.currentTimeMillis() - startTime;
        if (exitTime2 > 1717729139118L) {
            System.out.println(exitTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runBidding(AdLoadManager2 manager, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only loaders whose source type equals the decoded constant are handled; a null loader, a
        // null source or any other type passes through unchanged. Non-bidding loaders of that type
        // are only logged.
        if (loader != null && loader.getSource() != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSource().getSourceType())) {
            if (loader.isBidding()) {
                resolveBidPrice(manager, loader);
            } else {
                logLoaderState(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, "");
            }
        }
        long exitTime2 = System.currentTimeMillis() - startTime;
        if (exitTime2 > 1717729139118L) {
            System.out.println(exitTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void resolveBidPrice(AdLoadManager2 manager, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a manager there are no competitors to compare against, so the loader's winning
        // eCPM is left unset.
        if (manager == null) {
            long exitTime4 = System.currentTimeMillis() - startTime;
            if (exitTime4 > 1717729139118L) {
                System.out.println(exitTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String positionId = manager.getPositionKey();
        String cacheKeyStr = manager.getCacheKey();
        logLoaderState(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, cacheKeyStr);
        // The result is read at index 0 as the top loader and index 1 as the next one, so a
        // non-null array must have at least two slots. A null array or an empty first slot means
        // this source offers no runner-up.
        AdLoader[] adLoaders = AdLoaderSelector.collectLoaders(positionId, manager, null, true, true);
        AdLoader adLoader;
        if (adLoaders == null || adLoaders[0] == null) {
            adLoader = null;
        } else {
            logLoaderState(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoaders[0], cacheKeyStr);
            logLoaderState(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoaders[1], cacheKeyStr);
            // A competitor priced strictly above the loader means the loader did not win, so the
            // method returns without setting a winning eCPM; an equal eCPM does not count as
            // losing.
            if (adLoaders[0].getEcpm() > loader.getEcpm()) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long exitTime3 = System.currentTimeMillis() - startTime;
                if (exitTime3 > 1717729139118L) {
                    System.out.println(exitTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // If the top entry is the loader itself, the second entry is the real runner-up, and
            // that entry may be null.
            if (!adLoaders[0].equals(loader)) {
                adLoader = adLoaders[0];
            } else {
                adLoader = adLoaders[1];
            }
        }
        if (manager.getCachedChannel() instanceof AdLoaderProvider) {
            AdLoader[] adLoaders3 = ((AdLoaderProvider) manager.getCachedChannel()).findLoaders(manager.getAdPosition(), null, true);
            if (adLoaders3 != null && adLoaders3[0] != null) {
                logLoaderState(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoaders3[0], cacheKeyStr);
                logLoaderState(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoaders3[1], cacheKeyStr);
                if (adLoaders3[0].getEcpm() > loader.getEcpm()) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long exitTime2 = System.currentTimeMillis() - startTime;
                    if (exitTime2 > 1717729139118L) {
                        System.out.println(exitTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                if (!adLoaders3[0].equals(loader)) {
                    // Keeps whichever candidate from the two sources has the higher eCPM; on a tie
                    // the first source's candidate stays.
                    if (adLoader == null || adLoader.getEcpm() < adLoaders3[0].getEcpm()) {
                        adLoader = adLoaders3[0];
                    }
                } else if (adLoaders3[1] != null && (adLoader == null || adLoader.getEcpm() < adLoaders3[1].getEcpm())) {
                    adLoader = adLoaders3[1];
                }
            }
        }
        // With no runner-up from either source, the loader pays its own full eCPM.
        if (adLoader == null) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            loader.setWinningEcpm(loader.getEcpm());
        } else {
            // Cap the price at one above the runner-up's base value
            double max = BigDecimal.valueOf(adLoader.getBaseEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue();
            // The sum is done in BigDecimal from each double's decimal form, and the lower of that
            // cap and the loader's eCPM wins. Loader eCPM 50 with runner-up base 30 gives cap 31
            // and a winning eCPM of 31, while runner-up base 49.5 gives cap 50.5 and the loader
            // pays 50.
            double winningEcpm = Math.min(loader.getEcpm(), max);
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winningEcpm);
            loader.setWinningEcpm(winningEcpm);
        }
        long exitTime = System.currentTimeMillis() - startTime;
        if (exitTime > 1717729139118L) {
            System.out.println(exitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
