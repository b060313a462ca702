/*
 * Process-wide entry that sends local data through AnalyticsRegistry under one fixed event name
 * and flushes the registry on demand.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 本地埋点缓存的入口：保存本地数据，刷新时把缓存批量上报
 */
public class LocalCacheManager {
    private static final String LOCAL_DATA_EVENT = "local_data";
    private static volatile LocalCacheManager instance;

    private final AnalyticsRegistry registry;

    private LocalCacheManager(Context context) {
        this.registry = AnalyticsRegistry.forContext(context);
    }

    /**
     * Double-checked locking on the volatile field: the first caller's Context builds the
     * registry, and later calls ignore their Context argument.
     */
    public static LocalCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalCacheManager.class) {
                if (instance == null) {
                    instance = new LocalCacheManager(context);
                }
            }
        }
        return instance;
    }

    public void save(JSONObject params) {
        // Every save goes out under the same event name; only the params differ.
        registry.send(LOCAL_DATA_EVENT, params);
    }

    public void flush() {
        registry.flush();
    }
}
