/*
 * Takes the bound ad data; the wildcard type accepts any NativeAdData.
 */
package unnamed;

/**
 * Renders part of an ad (image, close button…) once the ad data is bound to its view.
 */
public interface AdDataListener {
    void setUpdateListener(NativeAdData<?> adData);
}
