/*
 * A single-method callback taking a success flag and a message describing the failure.
 */
package unnamed;

/** The answer to a feature query: whether it succeeded, and the error message when not. */
public interface FeatureCallback {
    void onResult(boolean success, String message);
}
