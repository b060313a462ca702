// Stand-in for the ByteDance UROI ad-stats SDK, which no registry serves: only the ad-network enum the app names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
