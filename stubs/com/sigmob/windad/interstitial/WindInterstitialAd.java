// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: a full-screen video interstitial. A load answers from
// the request (WindAds.answer); show plays the video through: start, end, close.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        String placementId = request.getPlacementId();
        WindAds.answer(placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoadSuccess(placementId);
        }, error -> listener.onInterstitialAdLoadError(error, placementId));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports start, end and close at once inside show and ignores options, while the Sigmob SDK
     * reports them as the video plays and is closed.
     */
    public void show(HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            listener.onInterstitialAdPlayError(new WindAdError(600102, "video not ready"), placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdPlayStart(placementId);
        listener.onInterstitialAdPlayEnd(placementId);
        listener.onInterstitialAdClosed(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
