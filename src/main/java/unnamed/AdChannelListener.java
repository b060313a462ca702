/*
 * Contract for an ad channel that takes loader results and load error codes, and reports its name,
 * priority and loader limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannelListener {
    void onLoadResult(AdLoader adLoader, boolean success);

    void onLoadError(int errorCode);

    String getChannelName();

    boolean canUseLoader(AdLoader adLoader);

    int getPriority();

    void setMaxLoaders(int maxLoaders);
}
