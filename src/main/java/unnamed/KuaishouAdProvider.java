/*
 * Maps a position item's ad type to a loader class, one per type 1 to 8, for the one request class
 * it accepts. Any other request, a null item or an unknown type yields null. Every accepted
 * request is logged, even when no loader was made.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 快手广告加载器工厂：按广告位配置的广告类型创建快手加载器
 * （1、2 为视频类型，见 {@link KuaishouAdSource#isVideoAd(int)}）
 */
public class KuaishouAdProvider implements AdLoaderFactory4 {

    @Override
    public AdLoader createLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                                 AdListener2 listener, AdSlotState3 state, String positionId) {
        // A request of any other class returns here before logging and without reading item.
        if (!(request instanceof KuaishouAdSource)) {
            return null;
        }
        // A null item maps to -1, which falls to default and yields a null loader.
        int adType = item != null ? item.getAdType() : -1;
        AdLoader loader;
        switch (adType) {
            case 1:
                loader = new KsRewardVideoPresenter(context, request, item, listener, state, positionId);
                break;
            case 2:
                loader = new KsFullScreenVideoAdapter2(context, request, item, listener, state, positionId);
                break;
            case 3:
                loader = new KsSplashAdapter(context, request, item, listener, state, positionId);
                break;
            case 4:
                loader = new KsFeedAdLoader(context, request, item, listener, state, positionId);
                break;
            case 5:
                loader = new KsInterstitialAdapter(context, request, item, listener, state, positionId);
                break;
            case 6:
                loader = new AdSlotSource(context, request, item, listener, state, positionId);
                break;
            case 7:
                loader = new InteractionAdSource(context, request, item, listener, state, positionId);
                break;
            case 8:
                loader = new KsFullScreenVideoAdapter(context, request, item, listener, state, positionId);
                break;
            default:
                loader = null;
                break;
        }
        // With no loader the class-name part of the log line is empty, so failed lookups are still
        // logged.
        AppLogger2.info(positionId, request.getSourceType() + adType + (loader != null ? loader.getClass().getSimpleName() : ""));
        return loader;
    }
}
