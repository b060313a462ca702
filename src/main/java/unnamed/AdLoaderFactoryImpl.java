/*
 * Chooses an ad loader for one ad position. It reads the source type from the request and the ad
 * type from the config, and it logs both under a tag built around the position id. It hands the
 * work to AdLoaderFactory7 only when the source type matches one fixed value. Otherwise it returns
 * null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory4 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem config,
                                                      AdListener2 listener, AdSlotState3 adSlotState, String positionId) {
		// A null request yields an empty source type, and a null config yields ad type -1, so
		// logging can still proceed without a request or config.
		long t=System.currentTimeMillis();try{String sourceType = request != null ? request.getSourceType() : "";
		int adType = config != null ? config.getAdType() : -1;
        String adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});

        AppLogger2.info(adTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The comparison ignores case. Any other source type is logged as an error, and no loader
        // is created for it.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger2.error(adTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // AdLoaderFactory7 receives every argument unchanged, and its result, which may be null,
        // is returned as is.
        AdLoader loader = AdLoaderFactory7.createLoader(
                context, request, config, listener, adSlotState, positionId);

        if (loader != null) {
            AppLogger2.info(adTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null loader is logged only as a warning that includes the ad type. Callers must
            // still handle the null.
            AppLogger2.warn(adTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;}finally{if(System.currentTimeMillis()-t>1717729139388L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
