package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 建链前按配置项过滤广告平台
 */
public interface AdPositionFilter {
    /** true：跳过这个配置项 */
    boolean filterItem(PositionConfigBean.PositionConfigItem item);
}
