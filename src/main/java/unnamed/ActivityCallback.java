/*
 * Callback with start() and an int setState, with three STATE_ constants declared beside them.
 */
package unnamed;

public interface ActivityCallback {
    int STATE_IDLE = 1;
    int STATE_STOPPED = 0;
    int STATE_ACTIVE = 2;

    void start();

    void setState(int state);
}
