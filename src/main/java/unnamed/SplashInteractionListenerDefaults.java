/*
 * Static methods that take the listener first and ignore all their arguments, so calling any of
 * them for skip, render failure or video start or completion changes nothing.
 */
package unnamed;

/** What a SplashInteractionListener does by default for the events its user leaves alone: nothing. */
public final class SplashInteractionListenerDefaults {

    private SplashInteractionListenerDefaults() {
    }

    public static void onSkip(SplashInteractionListener listener) {
    }

    public static void onRenderFail(SplashInteractionListener listener, int code, String message) {
    }

    public static void onVideoComplete(SplashInteractionListener listener) {
    }

    public static void onVideoStart(SplashInteractionListener listener) {
    }
}
