/*
 * Declares one load entry point for each ad format: reward video, splash, full-screen, native,
 * banner and feed. Each takes a Context, an AdConfigItem and a listener type specific to that
 * format, on top of the CompositionLoader contract.
 */
package unnamed;

import android.content.Context;

/**
 * 具体广告加载器
 */
public interface AdLoadProvider extends CompositionLoader {

    void loadRewardVideo(Context context,
                         AdConfigItem adConfigItem,
                         AdFullScreenListener adLoadListener);

    void loadSplash(Context context,
                    AdConfigItem adConfigItem,
                    ItemCallback adLoadListener);

    void loadFullScreen(Context context,
                        AdConfigItem adConfigItem,
                        DramaSource adLoadListener);

    /**
     * This is the only entry point whose listener type is generic, a Loader parameterized by
     * RewardAdLoader.
     */
    void loadNative(Context context,
                    AdConfigItem adConfigItem,
                    Loader<RewardAdLoader> adListener);

    void loadBanner(Context context,
                    AdConfigItem adConfigItem,
                    DrawAdListener adLoadListener);

    void loadFeed(Context context,
                  AdConfigItem adConfigItem,
                  NativeAdListener adLoadListener);

}
