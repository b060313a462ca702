/*
 * Contract for components that can be paused and resumed, and asked whether they are currently
 * running.
 */
package unnamed;

public interface PausableLifecycle {

    void onPause();

    void onResume();

    boolean isRunning();
}
