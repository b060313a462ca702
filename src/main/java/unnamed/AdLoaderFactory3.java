/*
 * Picks an AdLoader from the request's source type and the config item's ad type: a
 * SplashAdWrapper2 is built only when the source type equals the decoded value and the ad type is
 * 1, and every other combination returns null. Selection time is measured and printed only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {


    public static AdLoader createAdLoader(Context ctx,
                                          AdRequest2 adRequest,
                                          PositionConfigBean.PositionConfigItem configItem,
                                          AdListener2 adListener,
                                          AdSlotState3 adSlotState,
                                          String interceptedJson) {
        long startTime = System.currentTimeMillis();
        // Null request or config fall back to an empty source type and ad type -1, so equals is
        // never called on null and a null config always yields null.
        String sourceType = adRequest != null ? adRequest.getSourceType() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        AdLoader adLoader = null;
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (adType == 1) {
                adLoader = new SplashAdWrapper2(ctx, adRequest, configItem, adListener, adSlotState, interceptedJson);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
