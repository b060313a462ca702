/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: the loader. No network: a
 * scene with a position id gets as many ads as it asks for, built from the scene; a scene without one gets
 * the SDK's error. Answers arrive on the main thread.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class StandInLoadManager implements KsLoadManager {
    static final int ERROR_POS_ID = 40003;

    private final Context context;

    StandInLoadManager(Context context) {
        this.context = context;
    }

    private interface Answer<T> {
        void onError(int code, String msg);

        void onLoad(List<T> ads);
    }

    @SuppressWarnings("unchecked")
    private <T> void load(KsScene scene, Answer<T> answer) {
        KsAdSDK.MAIN.post(() -> {
            if (scene == null || scene.getPosId() <= 0) {
                answer.onError(ERROR_POS_ID, "pos id invalid");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) {
                ads.add((T) new StandInKsAd(context, scene, i));
            }
            answer.onLoad(ads);
        });
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        this.<KsSplashScreenAd>load(scene, new Answer<KsSplashScreenAd>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onLoad(List<KsSplashScreenAd> ads) {
                listener.onRequestResult(ads.size());
                listener.onSplashScreenAdLoad(ads.get(0));
            }
        });
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        this.<KsFeedAd>load(scene, new Answer<KsFeedAd>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onLoad(List<KsFeedAd> ads) {
                listener.onFeedAdLoad(ads);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        this.<KsFullScreenVideoAd>load(scene, new Answer<KsFullScreenVideoAd>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onLoad(List<KsFullScreenVideoAd> ads) {
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            }
        });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        this.<KsInterstitialAd>load(scene, new Answer<KsInterstitialAd>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onLoad(List<KsInterstitialAd> ads) {
                listener.onRequestResult(ads.size());
                listener.onInterstitialAdLoad(ads);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        this.<KsRewardVideoAd>load(scene, new Answer<KsRewardVideoAd>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onLoad(List<KsRewardVideoAd> ads) {
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        this.<KsNativeAd>load(scene, new Answer<KsNativeAd>() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onLoad(List<KsNativeAd> ads) {
                listener.onNativeAdLoad(ads);
            }
        });
    }

    @Override
    public String getBidRequestToken(KsScene scene) {
        if (scene == null || scene.getPosId() <= 0) {
            return null;
        }
        // The token is just the app id and position id in Base64, unlike the real SDK's bid token,
        // which is the SDK's own opaque string.
        String raw = KsAdSDK.config.appId + ":" + scene.getPosId();
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
