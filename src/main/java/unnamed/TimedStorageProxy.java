/*
 * Static wrappers around the CacheStore singleton that pass each call and its arguments straight
 * through and time it in milliseconds, printing the elapsed time only when it exceeds a fixed
 * threshold. The timing never changes a result, and no wrapper catches an exception from the
 * store.
 */
package unnamed;

import java.util.List;

public class TimedStorageProxy {
    
    /**
     * Returns the store's int answer unchanged; all arguments, including nulls, reach the store as
     * given.
     */
    public static int timedQuery(String platform, String source, String adId, boolean isActiveAd, boolean defaultCache) {
        long startTime = System.currentTimeMillis();
        int adCacheConfig = CacheStore.getInstance().query(platform, source, adId, isActiveAd, defaultCache);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheConfig;
    }

    
    /**
     * Forwards the update for the platform, source and ad id triple with no checks of its own.
     */
    public static void timedUpdate(String platform, String source, String adId) {
        long startTime = System.currentTimeMillis();
        CacheStore.getInstance().update(platform, source, adId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Forwards count and extra untouched, so any validation is left to the store.
     */
    public static void timedInsert(String platform, String source, String adId, int count, String extra) {
        long startTime = System.currentTimeMillis();
        CacheStore.getInstance().insert(platform, source, adId, count, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Passes the list reference itself to the store without copying it.
     */
    public static void timedBatchInsert(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        long startTime = System.currentTimeMillis();
        CacheStore.getInstance().batchInsert(freqTime, freqAdIdCeil, fillSkipRate, fillAudience);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
