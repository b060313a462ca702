package unnamed;

import com.talratra.guang.meteor.core.view.FeedVideoAd;

public class AdViewFactory2 {
    /**
     * Creates the ad view for the given type.
     *
     * @param type       the ad type
     * @param adProvider the ad provider
     * @return the view controller, or null for an unsupported type
     */
    public static ViewController createAdView(int type, AdProvider adProvider) {
        long startTime = System.currentTimeMillis();
        ViewController controller;
        if (type == 5) {
            controller = new MeteorSplashAd(adProvider);
        } else if (type == 1) {
            controller = new FeedVideoAd(adProvider);
        } else {
            controller = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }
}
