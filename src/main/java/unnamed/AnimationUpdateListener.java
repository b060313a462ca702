/*
 * Callback contract receiving native ad data and float animation progress updates.
 */
package unnamed;

public interface AnimationUpdateListener {
    void setUpdateListener(NativeAdData<?> adData);
    void onProgressChanged(float progress);
}
