/*
 * Keeps one event channel per name, created on first request and kept for the life of the process.
 * Each channel wraps its own TimedJsonCache, built on the application context. forContext returns
 * the "default" channel.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 按名称登记的事件通道：每个通道把事件交给本地埋点缓存（TimedJsonCache），由其批量上报
 */
public class AnalyticsRegistry {
    private static final String DEFAULT_TRACKER = "default";
    private static final Map<String, AnalyticsRegistry> trackers = new HashMap<>();

    private final EventSink sink;

    private AnalyticsRegistry(Context context) {
        // Uses the application context, so the cache never holds an activity.
        this.sink = new TimedJsonCache(context.getApplicationContext());
    }

    /**
     * Synchronized, so concurrent calls for the same name get one instance. The context matters
     * only on the first call for a name.
     */
    public static synchronized AnalyticsRegistry getTracker(Context context, String name) {
        AnalyticsRegistry tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new AnalyticsRegistry(context);
            trackers.put(name, tracker);
        }
        return tracker;
    }

    public static AnalyticsRegistry getTracker(String name) {
        return getTracker(AppCore.getApplication(), name);
    }

    public static AnalyticsRegistry forContext(Context context) {
        return getTracker(context, DEFAULT_TRACKER);
    }

    public void send(String eventName, JSONObject data) {
        sink.addEvent(eventName, data);
    }

    public void flush() {
        sink.flush();
    }
}
