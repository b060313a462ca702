/*
 * Stands in as the loader for an ad platform that has no adapter: it is marked unavailable at
 * once, every load fails and every show reports failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 没有登记适配器或工厂的广告平台：只带上报记录，加载即失败
 */
public class PlaceholderAdLoader extends AdLoader {

    public PlaceholderAdLoader(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem item,
                               AdListener2 adListener, AdSlotState3 adSlotState, String positionId) {
        super(context, adRequest2, item, adListener, adSlotState, positionId);
        setAvailable(false);
    }

    @Override
    public void loadAd() {
        // Fails at once with a decoded prefix followed by the platform name.
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform());
    }

    @Override
    public void showAd(Activity activity) {
        adListener.onAdShowFailed();
    }
}
