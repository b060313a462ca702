/*
 * Receives a boolean open state on each change, plus reset notices.
 */
package unnamed;

public interface GateCallback {

    void onStateChanged(boolean isOpen);

    void onReset();

}
