/*
 * Wrapper class whose only member is the nested Type enum of three app states.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 点击下载类广告时应用的状态
 */
public class GdtApkType {
    public enum Type {
        NO_APP,
        INSTALL,
        OPEN
    }
}
