/*
 * Fields are public and unchecked; both flags start false and positionConfigs is null until
 * filled.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/** Preset position configs loaded at start (PresetStrategyLoader), per position type. */
public class AdConfigData {
    public List<AdPositionConfig> positionConfigs;
    public boolean fromCache;
    public boolean loaded;

    public static class AdPositionConfig {
        public PositionConfigBean positionConfig;
        public List<String> positionIdList;
        public int positionType;

        /**
         * Each call builds a new holder carrying only positionConfig and the flag; positionIdList
         * and positionType are not copied into it.
         */
        public PositionConfigHolder toHolder(boolean presetCacheEnabled) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setPositionConfig(positionConfig);
            holder.presetCacheEnabled = presetCacheEnabled;
            return holder;
        }

        @Override
        public String toString() {
            // toString leaves out the config itself.
            return "AdPositionConfig{type=" + positionType + ", ids=" + positionIdList + "}";
        }
    }
}
