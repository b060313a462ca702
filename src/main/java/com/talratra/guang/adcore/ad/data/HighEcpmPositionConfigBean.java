/*
 * Carries four public lists of pool items and a long updateTime. Each HighEcpmPositionConfigItem
 * extends PositionConfigBean, so it holds a full position config plus counts, durations, a bid
 * limit and an error message.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高 eCPM 广告池与兜底广告池配置
 */
public class HighEcpmPositionConfigBean {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<HighEcpmPositionConfigItem> bottomAdPoolConfigs;
    public List<HighEcpmPositionConfigItem> errorBottomAdPoolConfigs;
    public long updateTime;

    /**
     * 一个广告池：池 id 与其广告位配置，缓存数量与重试间隔
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public double bidLimitEcpm;
        public String errorMsg;
        /**
         * Starts true, unlike the other flags, so an item whose success is never set reports
         * isSuccess true.
         */
        public boolean success = true;

        public boolean isSuccess() {
            return success;
        }
    }
}
