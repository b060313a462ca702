/*
 * An ad source that keeps all the behaviour of BaiduInterstitialAdapter and changes only the
 * source type it reports, which is SPLASH.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialAdapter {

    /**
     * Passes every argument through unchanged to the parent constructor and adds no state of its
     * own.
     */
    public SplashAdSource(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem childConfig, AdListener2 listener, AdSlotState3 slotCallback, String channel) {
        super(context, request, childConfig, listener, slotCallback, channel);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports SPLASH, whatever the request or config.
        long startTime = System.currentTimeMillis();
        AdSourceType value = AdSourceType.SPLASH;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729139381L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
