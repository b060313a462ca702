/*
 * Logs each SDK result as the success flag and the message joined by a space, for example "true
 * ok".
 */
package unnamed;

/** Receives the SDK's result events (success and message) and writes them to the SDK log. */
public class SdkEventHandler implements ResultCallback6 {
    private static final String TAG = "SdkEventHandler";

    @Override
    public void onResult(boolean success, String message) {
        AppLogger2.info(TAG, success + " " + message);
    }
}
