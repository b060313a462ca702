package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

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
    public boolean getTag() {
        // 同 WaterfallAdChain：池中第一个加载器可用即可展示，否则看父链
        AdLoader entry = pollPoolLoader(true);
        if (entry != null) {
            return !((entry.liiIilI1lI() || entry.lil11Iil() || entry.I11l()) && (entry.IlII() || LoaderEntry.isUsable(entry)));
        }
        return parentChain != null && parentChain.getTag();
    }

    @Override
    public void show(Activity activity, int showType) {
        WaterfallAdChain.doShow(this, activity, showType);
    }
}
