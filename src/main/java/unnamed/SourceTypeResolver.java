/*
 * Maps an ad loader to an ad source type by testing its concrete class; the first matching test
 * wins, and any loader that matches none counts as a feed ad.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广点通加载器对应的广告类型
 */
public class SourceTypeResolver {

    public static AdSourceType resolve(AdLoader loader) {
        if (loader instanceof RewardVideoAdapter) {
            return AdSourceType.REWARD_VIDEO;
        }
        if (loader instanceof SplashAdWrapper) {
            return AdSourceType.SPLASH;
        }
        if (loader instanceof GdtInterstitialAdapter) {
            return AdSourceType.FULL_VIDEO;
        }
        // Both classes here report INTERACTION, while GdtInterstitialAdapter is tested first and
        // reports FULL_VIDEO, so the order of these tests matters only if one of these classes
        // extends another.
        if (loader instanceof UnifiedInterstitialAdapter || loader instanceof GdtInterstitialAd) {
            return AdSourceType.INTERACTION;
        }
        if (loader instanceof UnifiedBannerAd) {
            return AdSourceType.BANNER;
        }
        // A null loader also lands here, since instanceof is false for null.
        return AdSourceType.FEED;
    }
}
