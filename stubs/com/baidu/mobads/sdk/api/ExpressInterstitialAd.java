/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: an express
 * interstitial. load answers onADLoaded and onAdCacheSuccess, or onNoAd without an ad place id. show
 * reports the exposure; the ad closes on close().
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaseAd {
    private ExpressInterstitialListener listener;
    private boolean ready;
    private boolean showing;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Parameters given here are dropped. The SDK sends them with the interstitial's request.
     */
    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        post(() -> {
            if (!hasPlace()) {
                listener.onNoAd(NO_AD, "no ad place id");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        showing = true;
        post(listener::onADExposed);
    }

    public void close() {
        if (showing) {
            showing = false;
            listener.onAdClose();
        }
    }

    public void destroy() {
        ready = false;
    }
}
