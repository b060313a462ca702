/*
 * Holds the log tag constant; the private constructor prevents instances.
 */
package unnamed;

/**
 * Log settings of {@link AdLog}.
 */
public final class AdLogConfig {
    public static final String TAG = "AdLog";

    private AdLogConfig() {
    }
}
