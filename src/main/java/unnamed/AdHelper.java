package unnamed;

/**
 * 广告辅助工具类
 */
public final class AdHelper {
    public static void initialize(AdConfigHolder2.AdConfig config) {}
}
