/*
 * Pairs two lists of HighEcpmPositionConfigItem in public fields. The no-argument constructor
 * leaves both null. The two-argument one stores the given lists as they are, without copying, so
 * later changes to those lists show here.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * Bottom ad pool: the positions kept loaded to their minimum count, and the positions the server
 * listed as failing (kept out of the pool).
 */
public class BottomAdPoolConfig {
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> poolConfigs,
                              List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }
}
