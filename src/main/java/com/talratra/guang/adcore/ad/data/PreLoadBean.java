/*
 * Holds the preload settings as plain public fields: a load queue size and the list of ad
 * positions, each given by adPosId and vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：加载队列长度与要预加载的广告位
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /**
     * 一个要预加载的广告位
     */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
