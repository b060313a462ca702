/*
 * Process-wide registry that creates one RepeatScheduler per name on first request and returns
 * that same scheduler on every later call.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The app's repeat schedulers, one per name. */
public final class SchedulerProvider {
    private static final Map<String, RepeatScheduler> SCHEDULERS = new HashMap<>();
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    private SchedulerProvider() {
    }

    /**
     * The context is ignored; every caller gets the single shared instance.
     */
    public static SchedulerProvider with(Context context) {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking for a new name cannot create two schedulers; a null
     * name works as a HashMap key.
     */
    public synchronized RepeatScheduler get(String name) {
        RepeatScheduler scheduler = SCHEDULERS.get(name);
        if (scheduler == null) {
            scheduler = new RepeatScheduler();
            SCHEDULERS.put(name, scheduler);
        }
        return scheduler;
    }
}
