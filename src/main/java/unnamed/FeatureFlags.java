/*
 * A lazily created, process-wide singleton owning one GlobalConfigNetController. It adapts the
 * controller's success and error callbacks to a ResultCallback3 for the strategy config.
 */
package unnamed;

import android.content.Context;

/**
 * 全局广告策略配置的获取：交给 {@link GlobalConfigNetController} 请求服务端
 */
public class FeatureFlags {
    private static volatile FeatureFlags instance;
    private final GlobalConfigNetController controller;

    private FeatureFlags(Context context) {
        this.controller = new GlobalConfigNetController(context.getApplicationContext());
    }

    public static FeatureFlags getInstance(Context context) {
        // Only the first caller's context is used, and only its application context, so an
        // activity passed in is not kept.
        if (instance == null) {
            synchronized (FeatureFlags.class) {
                if (instance == null) {
                    instance = new FeatureFlags(context);
                }
            }
        }
        return instance;
    }

    public void loadStrategyConfig(ResultCallback3<AdStrategyConfig2> callback) {
        // A null error gives a null message; otherwise getMessage goes through String.valueOf, so
        // a null message arrives as the text null.
        controller.fetchGlobalConfig(callback::onSuccess,
                error -> callback.onFail(error != null ? String.valueOf(error.getMessage()) : null));
    }
}
