/*
 * An abstract task with public priority and delay fields, run through execute, plus a completion
 * callback type.
 */
package unnamed;

public abstract class TimedTask extends BaseTask {

    public int priority;
    public long delayMs;

    public abstract void execute();

    public interface Callback2<S extends TimedTask> {
        void onComplete(S delayTask);
    }
}
