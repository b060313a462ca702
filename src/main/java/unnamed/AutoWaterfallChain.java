/*
 * canLoad is always false here. Showing is delegated to WaterfallAdChain.doShow with this chain,
 * so waterfall chains share one display path, while the bidding chain shows nothing itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 自动策略下的瀑布流链：按策略表取价后逐层加载
 */
public class AutoWaterfallChain extends AbstractAdLoader {

    public AutoWaterfallChain(SessionConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }

    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void show(Activity activity, int showType) {
        WaterfallAdChain.doShow(this, activity, showType);
    }

    @Override
    public boolean getTag() {
        // 同 PositionAd：本链不直接取出可展示的加载器
        return false;
    }
}
