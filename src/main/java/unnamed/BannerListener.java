/*
 * A single-method callback, so a lambda can serve as one.
 */
package unnamed;

/**
 * Told each second of an interaction view's countdown.
 */
public interface BannerListener {
    void onPageSelected(int seconds);
}
