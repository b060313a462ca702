package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderCreator implements AdLoaderFactory4 {
    private static final String logTag = StringFog.decrypt(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdLoadRequest adParam, PositionConfigBean.PositionConfigItem adConfig, AdEventListener2 adLoadListener, AdContainer container, String plId) {
        String sourceType = adParam != null ? adParam.getSourceType() : "";
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        String logTagPosId = StringFog.decrypt(new byte[]{}, new byte[]{}) + plId + StringFog.decrypt(new byte[]{}, new byte[]{});
        AppLogger2.info(logTagPosId, StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceType + StringFog.decrypt(new byte[]{}, new byte[]{}) + adType);
        if (!sourceType.equalsIgnoreCase(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            AppLogger2.error(logTagPosId, StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceType + StringFog.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader adLoader = AdLoaderFactory.createAdLoader(context, adParam, adConfig, adLoadListener, container, plId);
        if (adLoader != null) {
            AppLogger2.info(logTagPosId, StringFog.decrypt(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLogger2.warn(logTagPosId, StringFog.decrypt(new byte[]{}, new byte[]{}) + adType + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
