/*
 * Links a primary AdLoader to a backup loader and logs each step through AppLogger2. Both methods
 * return early when the primary is null, attach the backup only when the primary reports
 * isAvailable, and otherwise only log. Each times itself from entry and prints the elapsed
 * milliseconds to standard output when they exceed a fixed threshold. The two constant strings are
 * the only shared state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载调度器
 */
public class AdLoadDispatcher {
    /**
     * Tag passed to every AppLogger2 call in both methods, decoded once at class load.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @param adLoader         AD加载器对象
     * @param adLoader2        AD加载器对象
     * @param thridAdLoader3   第三个AD加载器对象
     * 尝试加载指定的AD加载器及其备选加载器
     */
    public static void loadAdWithFallback(AdLoader adLoader, AdLoader adLoader2, AdLoader thridAdLoader3) {
        long startTime = System.currentTimeMillis();
        String tag = logTag;
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The third loader takes precedence over the second as fallback: (A, B, null) gives B, (A,
        // B, C) gives C, and with both null the fallback is null.
        AdLoader fallbackLoader = thridAdLoader3 == null ? adLoader2 : thridAdLoader3;
        // An unavailable primary gets no fallback; the call only logs its source type, position id
        // and ad id.
        if (adLoader.isAvailable()) {
            adLoader.setFallbackLoader(fallbackLoader);
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Same timing check as the early return, measured from method entry.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAd(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = logTag;
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null primary returns after the entry log without any further logging.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Unlike the fallback method, a missing second loader makes the primary its own next
        // loader: (A, null) links A to A.
        AdLoader nextLoader = adLoader2 == null ? adLoader : adLoader2;
        if (adLoader.isAvailable()) {
            adLoader.setNextLoader(nextLoader);
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
