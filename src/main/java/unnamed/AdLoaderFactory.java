/*
 * Picks and constructs a concrete AdLoader for one ad request, choosing the class from the
 * request's source type and the position config's ad type. Whichever loader is built receives the
 * six caller arguments unchanged: context, request, config, listener, slot state and eCPM
 * threshold string. A null request or config falls back to an empty source or type -1, and any
 * combination without a match returns null, so callers must check the result before using it. The
 * selection is timed, and the elapsed span is printed only when it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    /**
     * Builds a new loader on every call; nothing is cached or shared between calls, so two calls
     * with the same arguments give two separate loader objects. Example: a matching source with a
     * config whose getAdType() returns 8 yields an InterstitialAdLoader, while the same source
     * with type 3 reaches the default branch and returns null.
     */
    public static AdLoader createAdLoader(Context context,
                                          AdRequest2 request,
                                          PositionConfigBean.PositionConfigItem config,
                                          AdListener2 innerAdLoadListener,
                                          AdSlotState3 adContainer,
                                          String ecpmThreshold) {
        long scopeStartTime = System.currentTimeMillis();
        AdLoader loader = null;
        // Starts as an empty string rather than null, so the equals check below cannot throw when
        // request is null.
        String source = "";
        // -1 matches no case label, so a null config always ends in a null loader even when the
        // source matches.
        int type = -1;

        // request.getSourceType() must not return null, because source.equals below would then
        // throw NullPointerException.
        if (request != null) {
            source = request.getSourceType();
        }
        if (config != null) {
            type = config.getAdType();
        }

        // only one source type is handled; any other source yields no loader
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Several ad types share a loader class: 1 and 22 both build CsjSplashAdapter; 4, 25
            // and 29 build NativeAdLoader; 6 and 26 build TtFeedAdLoader; 12 and 27 build
            // PangleNativeAd. The types without a label (3, 9, 10, 11, 13, 14, 18, 19, 24 and 28)
            // leave loader null. Adding a type means adding a case here with the same six
            // arguments.
            switch (type) {
                case 1:
                    loader = new CsjSplashAdapter(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 2:
                    loader = new TtFullScreenAd(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 4:
                    loader = new NativeAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 5:
                    loader = new BaseFullScreenAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 6:
                    loader = new TtFeedAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 7:
                    loader = new ExpressBannerAdapter(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 8:
                    loader = new InterstitialAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 12:
                    loader = new PangleNativeAd(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 15:
                    loader = new FeedNativeAd(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 16:
                    loader = new DrawFeedAdWrapper(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 17:
                    loader = new ExpressFeedAd(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 20:
                    loader = new NativeExpressAdHolder(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 21:
                    loader = new TouTiaoNativeAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 22:
                    loader = new CsjSplashAdapter(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 23:
                    loader = new BiddingTokenLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 25:
                    loader = new NativeAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 26:
                    loader = new TtFeedAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 27:
                    loader = new PangleNativeAd(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 29:
                    loader = new NativeAdLoader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;

                // Unknown types raise no error and log nothing here, so the caller sees only the
                // null return.
                default:
                    break;
            }
        }

        long scopeEndTime = System.currentTimeMillis();
        long scopeCostTime = scopeEndTime - scopeStartTime;
        // The message is printed only when the measured span is above this fixed limit.
        if (scopeCostTime > 1717729139611L) {
            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null when the source did not match or the type had no case; otherwise a freshly built
        // loader.
        return loader;
    }
}
