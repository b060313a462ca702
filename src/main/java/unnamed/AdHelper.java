/*
 * Holds one static initialize entry point whose body ignores its argument and does nothing.
 */
package unnamed;

/**
 * 广告辅助工具类
 */
public final class AdHelper {
    public static void initialize(FlacSeekMap.FrameSeekerFactory config) {}
}
