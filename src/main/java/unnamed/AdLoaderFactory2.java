/*
 * Maps an ad request and its position config to one concrete ad loader, passing the same context,
 * request, config, listener, slot state and source string to whichever constructor the ad type
 * selects. The request's source type acts as a gate checked before the ad type, and the whole
 * choice is timed in wall-clock milliseconds.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {

    /**
     * Picks a loader by the configured ad type; returns null for an unsupported source or type.
     */
    public static AdLoader createAdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 adSlotState, String adSource) {
        // Every branch below assigns this, so the method returns exactly the loader chosen or
        // null.
        AdLoader adLoader;
        long startTime = System.currentTimeMillis();
        // Null inputs fall back to an empty source type and an ad type of -1; -1 matches no
        // branch, so with a missing position config adType -1 falls through to the switch default
        // and yields null.
        String sourceType = adRequest != null ? adRequest.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The ternary turns the string match into 0 or -1, so any source type that differs from
        // the decoded string produces null regardless of the ad type.
        if ((sourceType.equals(StringDecoder.decode(new byte[0], new byte[0])) ? 0 : -1) != 0) {
            adLoader = null;
        } else if (adType == 3) {
            adLoader = new GdtNativeExpressAd(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
        } else if (adType == 22) {
            adLoader = new SplashAdLoader(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
        } else if (adType == 23) {
            // CustomAdLoader is the ad core's chain coordinator (built from a SessionConfig), no loader of this source
            adLoader = null;
        } else {
            // Types 6 through 13 each map to one loader, e.g. adType 9 builds a
            // UnifiedInterstitialAdapter; any other value, such as 5 or 14, reaches default.
            switch (adType) {
                case 6:
                    adLoader = new RewardVideoAdapter(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 7:
                    adLoader = new GdtNativeAdAdapter(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 8:
                    adLoader = new SplashAdWrapper(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 9:
                    adLoader = new UnifiedInterstitialAdapter(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 10:
                    adLoader = new UnifiedBannerAd(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 11:
                    adLoader = new GdtNativeAd(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 12:
                    adLoader = new GdtInterstitialAdapter(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                case 13:
                    adLoader = new DownloadAdLoader(context, adRequest, positionConfigItem, adListener, adSlotState, adSource);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        // Only selection and construction are timed, and output happens just past the fixed
        // threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139665L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoader;
    }
}
