/*
 * Runs ad loads one at a time per position label. The map's entry for a label marks it busy: an
 * empty queue means a load is running with nothing waiting. postTask starts a task at once on an
 * idle label and queues it otherwise, and onAdFinished hands the label to the next queued task or
 * frees it. Tasks run outside the lock, on the thread that posted or finished.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one ad load at a time per position: a task posted while the position's load is under way waits
 * until that load reports it finished.
 */
public class AdTaskManager {
    private static final AdTaskManager INSTANCE = new AdTaskManager();

    private final Map<String, ArrayDeque<Runnable>> pending = new HashMap<>();
    private Boolean rewardPlayback = Boolean.FALSE;

    public static AdTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * An idle label gets an empty queue before its task runs, so a second post during that run is
     * queued. Example: posting A then B on one label runs A and queues B.
     */
    public void postTask(String label, Runnable task) {
        synchronized (this) {
            ArrayDeque<Runnable> queue = pending.get(label);
            if (queue != null) {
                queue.add(task);
                return;
            }
            pending.put(label, new ArrayDeque<>());
        }
        task.run();
    }

    /**
     * Must be called once per finished task, or later tasks for that label wait forever; a call
     * for an idle label does nothing. Finishing A runs B with the label still busy, and finishing
     * B removes the entry.
     */
    public void onAdFinished(String label) {
        Runnable next;
        synchronized (this) {
            ArrayDeque<Runnable> queue = pending.get(label);
            if (queue == null) {
                return;
            }
            next = queue.poll();
            if (next == null) {
                pending.remove(label);
                return;
            }
        }
        next.run();
    }

    public void setRewardPlayback(Boolean rewardPlayback) {
        this.rewardPlayback = rewardPlayback;
    }
}
