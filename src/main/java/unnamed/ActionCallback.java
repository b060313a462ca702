/*
 * Single no-argument method, so a lambda can be passed.
 */
package unnamed;

/**
 * Work to run once the user has confirmed the logout.
 */
public interface ActionCallback {
    void run();
}
