/*
 * Maps the bid type from the ad source configuration onto four bidding-chain modes and exposes the
 * global bid floor as the low-price threshold. Each check compares the same integer, so at most
 * one mode is on at a time, and any other bid type turns all four off.
 */
package unnamed;

/**
 * 竞价链的工作方式，取自广告源配置的竞价类型（{@link AdConfigManager2#getBidType()}）；
 * 低价判断用全局配置的共享底价
 */
public class AdSwitches2 {
    private static final int BID_FILL_CONTROLLER = 1;
    private static final int BID_FALLBACK = 2;
    private static final int BID_LAST_LOADER = 3;
    private static final int BID_FILLING = 4;

    private AdSwitches2() {
    }

    public static boolean isFillControllerEnabled() {
        return AdConfigManager2.getInstance().getBidType() == BID_FILL_CONTROLLER;
    }

    public static boolean isFallbackEnabled() {
        return AdConfigManager2.getInstance().getBidType() == BID_FALLBACK;
    }

    public static boolean isLastLoaderEnabled() {
        return AdConfigManager2.getInstance().getBidType() == BID_LAST_LOADER;
    }

    public static boolean isFillingEnabled() {
        return AdConfigManager2.getInstance().getBidType() == BID_FILLING;
    }

    /**
     * Returns the same shared floor as getFallbackThreshold, so both thresholds always move
     * together.
     */
    public static Double getPriceThreshold() {
        return AdConfigManager2.getBidFloor();
    }

    public static Double getFallbackThreshold() {
        return AdConfigManager2.getBidFloor();
    }
}
