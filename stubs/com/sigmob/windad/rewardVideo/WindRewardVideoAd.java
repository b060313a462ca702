// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: a reward video. A load answers from the request
// (WindAds.answer); show plays the video through: start, end, reward earned, close.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        String placementId = request.getPlacementId();
        WindAds.answer(placementId, () -> {
            ready = true;
            listener.onRewardAdLoadSuccess(placementId);
        }, error -> listener.onRewardAdLoadError(error, placementId));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always grants the reward at once inside show, while the Sigmob SDK reports events as the
     * video plays and a reward only when the user earns it.
     */
    public void show(HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(600102, "video not ready"), placementId);
            return;
        }
        ready = false;
        listener.onRewardAdPlayStart(placementId);
        listener.onRewardAdPlayEnd(placementId);
        listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
        listener.onRewardAdClosed(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
