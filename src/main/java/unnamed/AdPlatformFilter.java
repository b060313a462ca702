/*
 * Decides whether an ad position item should be dropped because its ad platform has been switched
 * off. filterItem reads the item's platform name and asks isPlatformBlocked for a verdict. When
 * the item is blocked, it logs a group of warnings that name the platform and ad id, then returns
 * that verdict. isPlatformBlocked reads the upper-cased platform name as a boolean flag from an
 * MMKV store, and treats a missing flag or an empty name as enabled.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdPositionFilter {
    public static final String logTag= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Returns true when the item should be filtered out, meaning its platform's flag is stored as
     * false; every other case keeps the item.
     */
    @Override
    public  boolean filterItem(PositionConfigBean.PositionConfigItem item) {
                    final long __startTime__=System.currentTimeMillis();
            String adPlatform = item.getAdPlatform();
        boolean isBlocked = isPlatformBlocked(adPlatform);

        if (isBlocked) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{},new byte[]{}) + item.getAdId());
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
                long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139114L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return isBlocked;
    }

    private boolean isPlatformBlocked(String platform) {
                    final long __startTime__=System.currentTimeMillis();
            if (TextUtils.isEmpty(platform)) {long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139114L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return false;
            }

        // Upper-casing makes the lookup ignore case, so "abc" and "ABC" both read key "ABC". The
        // default of true keeps any platform that was never written to the store allowed.
        boolean adEnabled = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).getBoolean(platform.toUpperCase(), true);
        boolean result = !adEnabled;
                long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139114L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }
}
