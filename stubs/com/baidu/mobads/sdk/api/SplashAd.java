/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: a splash ad.
 * load answers onADLoaded and onAdCacheSuccess, or onAdFailed without an ad place id. show puts a plain
 * view into the container, reports present and exposure and dismisses after five seconds; a click on
 * the view reports a click.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaseAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (!hasPlace()) {
                listener.onAdFailed("no ad place id");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        loaded = false;
        View view = new View(context);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdPresent();
        listener.onAdExposed();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdDismissed, 5000);
    }

    public void destroy() {
        loaded = false;
    }
}
