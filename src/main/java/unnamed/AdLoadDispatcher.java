package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载调度器
 */
public class AdLoadDispatcher {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @param adLoader         AD加载器对象
     * @param adLoader2        AD加载器对象
     * @param thridAdLoader3   第三个AD加载器对象
     * 尝试加载指定的AD加载器及其备选加载器
     */
    public static void loadAdWithFallback(AdLoader adLoader, AdLoader adLoader2, AdLoader thridAdLoader3) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = logTag;
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader3 = thridAdLoader3 == null ? adLoader2 : thridAdLoader3;
        if (adLoader.isAvailable()) {
            adLoader.setFallbackLoader(adLoader3);
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717729139109L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAd(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = logTag;
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader3 = adLoader2 == null ? adLoader : adLoader2;
        if (adLoader.isAvailable()) {
            adLoader.setNextLoader(adLoader3);
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1717729139109L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
