/*
 * Callback that reports whether an ad is available, together with a result code.
 */
package unnamed;

public interface AdCallback {

    void onResult(boolean hasAd, String code);
}
