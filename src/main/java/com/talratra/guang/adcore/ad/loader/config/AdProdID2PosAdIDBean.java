/*
 * Plain public-field holder pairing one product id with one ad position id.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品 id 到广告位 id 的对应
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
