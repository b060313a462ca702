/*
 * Callbacks and queries for one ad loading chain. It reports load start, success with an expected
 * show delay, shown and clicked events with a cache flag, timeout, failure and dismissal. It also
 * answers whether it is loading, whether a loader can show, whether two loaders are the same and a
 * loader's source name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderListener {
    void onLoadSuccess(AdLoader loader, int expectedShowDelay);
    void onAdShown(AdLoader loader, boolean isCache);

    void onAdClicked(AdLoader loader, boolean isCache);
    void onTimeout();
    void onAdEvent(String eventName, String userId, String keyword);
    void onLoadStart();
    void destroy();
    void onAdListLoaded(List<AdSlotState> slot);
    boolean isSameLoader(AdLoader loader1, AdLoader loader2);
    boolean isLoading();
    boolean canShow(AdLoader loader);
    String getSourceName(AdLoader loader);
    void onAdFailed(String adId);
    void onAdDismissed();

    /** 加载链的 key（即 {@link #onAdFailed(String)} 记下的那个） */
    default void setKey(String key) {
        // The default forwards the key to onAdFailed unchanged, so an implementation that does not
        // override setKey cannot tell a key set here from a reported failure.
        onAdFailed(key);
    }
}
