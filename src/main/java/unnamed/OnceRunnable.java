/*
 * Wraps a task so it runs at most once after finishing normally. The reference is cleared only
 * after run() returns, so a task that throws stays set and can run again; errors other than
 * NoClassDefFoundError are printed.
 */
package unnamed;

// 只执行一次的Runnable
public class OnceRunnable implements Runnable {

    private Runnable task;
    public long delayMillis;

    public OnceRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Runnable tmpTask = task;
            if (tmpTask != null) {
                tmpTask.run();
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
