/*
 * Single shared holder of fixed values: every caller sees a 5000 ms wait and a refresh interval of
 * -1.
 */
package unnamed;

/**
 * 开屏主备广告的等待策略：最长等待时间（毫秒）与展示后的刷新间隔（秒，-1 为不刷新）。
 */
public class AdStrategyConfig {
    private static final AdStrategyConfig INSTANCE = new AdStrategyConfig();

    private final int maxTimeout = 5000;
    private final int refreshInterval = -1;

    /**
     * Always returns the same eagerly created instance.
     */
    public static AdStrategyConfig getInstance() {
        return INSTANCE;
    }

    public int getMaxTimeout() {
        return maxTimeout;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }
}
