package unnamed;

public interface AdEventListener2 {

    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    /** The permission request the main business service makes for it has started. */
    default void onRequestStart() {
    }

    /** The permissions were given before any request. */
    default void onAlreadyGranted() {
    }

    default void onGranted() {
    }

    default void onDenied() {
    }
}
