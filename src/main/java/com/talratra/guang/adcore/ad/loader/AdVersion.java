/*
 * Each constant pairs a numeric code with the same version as text; every network listed currently
 * requires code 1 and name "1".
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * The lowest adapter version the ad core works with, per ad network; an adapter that registers an
 * older one is refused (AdSourceManager's version check).
 */
public enum AdVersion {
    CSJ(1, "1"),
    GDT(1, "1"),
    KuaiShou(1, "1"),
    MOBVISTA(1, "1"),
    BAIDU(1, "1"),
    Sigmob(1, "1"),
    Vloveplay(1, "1"),
    MUSTANG(1, "1"),
    CSJMediation(1, "1"),
    TopOn(1, "1"),
    Bingomobi(1, "1"),
    OPPO(1, "1"),
    VIVO(1, "1"),
    TANX(1, "1"),
    ZJ(1, "1"),
    METEOR(1, "1");

    /**
     * targetCode is the numeric value a version check can order; targetName is the same version as
     * text.
     */
    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
