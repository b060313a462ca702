/*
 * Four lifecycle hooks for an implementer: start, create, pause and resume.
 */
package unnamed;

public interface LifecycleListener {

    void onStart();

    void onCreate();

    void onPause();

    void onResume();
}
