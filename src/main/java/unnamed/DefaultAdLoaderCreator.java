/*
 * Chooses an ad loader for one placement: it checks the request's source type against a single
 * accepted value, hands construction to AdLoaderFactory, and logs each outcome under a tag built
 * around the placement id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderCreator implements AdLoaderFactory4 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdRequest2 adParam, PositionConfigBean.PositionConfigItem adConfig, AdListener2 adLoadListener, AdSlotState3 container, String plId) {
        String sourceType = adParam != null ? adParam.getSourceType() : "";
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        String logTagPosId = StringDecoder.decode(new byte[]{}, new byte[]{}) + plId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger2.info(logTagPosId, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger2.error(logTagPosId, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader adLoader = AdLoaderFactory.createAdLoader(context, adParam, adConfig, adLoadListener, container, plId);
        if (adLoader != null) {
            AppLogger2.info(logTagPosId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLogger2.warn(logTagPosId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
