/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: a splash ad.
 * fetchAdOnly answers onADLoaded (valid for 30 minutes) or, without a placement id, onNoAD. showAd puts
 * a plain view into the container, reports present and exposure, ticks down the fetch delay given and
 * then dismisses; a click on the view reports a click.
 */
package com.qq.e.ads.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import android.content.Context;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        post(() -> {
            AdError error = noAdError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onNoAD(new AdError(NO_AD, "no ad fetched"));
            return;
        }
        View view = new View(context != null ? context : container.getContext());
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        listener.onADExposure();
        Handler handler = new Handler(Looper.getMainLooper());
        // The SDK takes fetchDelay as the time allowed to fetch, but here it is how long the ad
        // shows: 3000 ticks 3000, 2000 and 1000 at 0, 1 and 2 seconds, then dismisses at 3
        // seconds.
        for (long left = fetchDelay; left > 0; left -= 1000) {
            final long remaining = left;
            handler.postDelayed(() -> listener.onADTick(remaining), fetchDelay - left);
        }
        handler.postDelayed(listener::onADDismissed, fetchDelay);
    }
}
