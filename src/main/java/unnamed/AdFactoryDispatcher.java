/*
 * Builds the ad controller for one request from the position's ad type, returning null when the
 * request's source type doesn't match or the type has no case. The request and the position item
 * may be null; each then takes a fallback value that builds nothing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFactoryDispatcher {

    public static AdLoader createAd(Context context, AdRequest2 ai,
            PositionConfigBean.PositionConfigItem ki,AdListener2 aw,
            AdSlotState3 bi,String extra
    ) {

        long startTime = System.currentTimeMillis();

        // A null request yields an empty source type instead of a NullPointerException on the
        // equals call below.
        String sourceType = ai != null ? ai.getSourceType() : "";


        // A null position item maps to -1, which reaches the default branch and leaves the result
        // null.
        int adType = ki != null ? ki.getAdType() : -1;

        BaseAdController ads = null;

        // Controllers are built only for this one source type; any other source returns null
        // without reading the ad type.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch (adType) {
                    case 1:
                        ads = new SplashAdWrapper2(context, ai,ki, aw, bi,extra);
                        break;
                    case 8:
                        ads = new RewardVideoAd2(context,ai, ki,aw, bi,extra);
                        break;
                    case 3:
                        ads = new InteractionAd(context, ai,ki, aw, bi,extra);
                        break;
                    case 4:
                        ads = new FullVideoAdLoader(context, ai,ki, aw, bi,extra);
                        break;
                    // Types 5 and 6 both build a FeedAdLoader with the same arguments.
                    case 5:
                        ads = new FeedAdLoader(context,ai, ki, aw, bi,extra);
                        break;
                    case 6:
                        ads = new FeedAdLoader(context, ai,ki, aw, bi,extra);
                        break;
                    default:
                        break;
                }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }
}
