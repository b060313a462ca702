/*
 * canLoad is always true here, unlike AutoWaterfallChain, so this chain always accepts a load. The
 * constructor just passes both configs on to AbstractAdLoader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 自动策略下的竞价链：按策略表取价后并行加载
 */
public class AutoBiddingChain extends AbstractAdLoader {

    public AutoBiddingChain(SessionConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public void show(Activity activity, int showType) {
        // 竞价链本身不展示：展示由根链取出的加载器完成（同 PositionAd）
    }

    @Override
    public boolean getTag() {
        // 同 PositionAd：本链不直接取出可展示的加载器
        return false;
    }
}
