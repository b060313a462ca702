package unnamed;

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
}
