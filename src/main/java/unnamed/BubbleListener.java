/*
 * Every callback has a default body that hands the listener and its argument to PerfLogger, so
 * implementers override only the events they need.
 */
package unnamed;

/**
 * Told what the meteor float views do: a click or end code, a finished stage, a stage attached or detached.
 */
public interface BubbleListener {
    default void onProgress(int type) {
        PerfLogger.reportSlowTick(this, type);
    }

    default void onStageFinished(VideoAdPlayer stage) {
        PerfLogger.reportSlowLoad(this, stage);
    }

    default void onStageAttached(int type) {
        PerfLogger.reportSlowUpdate(this, type);
    }

    default void onStageDetached(int type) {
        PerfLogger.reportSlowInit(this, type);
    }
}
