// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: an interstitial. A load answers from the request
// (WindAds.answer); show reports it shown.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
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
     * Reports only the show, never a click or a close, which the Sigmob SDK reports when the user
     * taps or closes the ad.
     */
    public void show(HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            listener.onInterstitialAdShowError(new WindAdError(600102, "interstitial not ready"), placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdShow(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
