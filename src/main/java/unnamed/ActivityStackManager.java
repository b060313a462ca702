/*
 * Process-wide singleton over weak references, so tracking never keeps a finished activity alive;
 * entries whose activity was collected are pruned on each add or remove.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The open activities that the app tracks, newest (or last resumed) last. */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first keeps one entry per activity and moves a re-added one to the end.
        removeActivity(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = stack.iterator(); it.hasNext(); ) {
            Activity item = it.next().get();
            if (item == null || item == activity) {
                it.remove();
            }
        }
    }

    /** A tracked activity that comes back to the front moves to the top of the stack. */
    public synchronized void onActivityResumed(Activity activity) {
        for (WeakReference<Activity> ref : stack) {
            if (ref.get() == activity) {
                // Changing the list inside this loop works only because the method returns right
                // after, before the iterator is used again; untracked activities are left out.
                addActivity(activity);
                return;
            }
        }
    }
}
