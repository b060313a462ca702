// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: a splash ad. A load answers from the request
// (WindAds.answer); show puts a plain view into the container and reports it shown, a click on it reports the click.
package com.sigmob.windad.Splash;

import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        String placementId = request.getPlacementId();
        WindAds.answer(placementId, () -> {
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        }, error -> listener.onSplashAdLoadFail(error, placementId));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Never reports close or skip and leaves its view in the container, while the Sigmob SDK
     * reports onSplashAdClose when the splash ends.
     */
    public void show(ViewGroup container) {
        String placementId = request.getPlacementId();
        if (!ready || container == null) {
            listener.onSplashAdShowError(new WindAdError(600102, "splash not ready"), placementId);
            return;
        }
        ready = false;
        View view = new View(container.getContext());
        view.setOnClickListener(v -> listener.onSplashAdClick(placementId));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
