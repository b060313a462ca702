/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: an interstitial
 * ad. A load answers onADReceive and onRenderSuccess (a full-screen load also onVideoCached), or onNoAD
 * without a placement id. show reports opened and exposure; a full-screen show also plays its video
 * through to the end (start, complete). The ad closes on close().
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean showing;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public VideoOption getVideoOption() {
        return videoOption;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(final boolean fullScreen) {
        post(() -> {
            AdError error = noAdError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            if (fullScreen) {
                listener.onVideoCached();
            }
        });
    }

    /**
     * The activity is ignored and nothing appears on screen, whereas the SDK shows the ad over
     * that activity.
     */
    public void show(Activity activity) {
        show(false);
    }

    public void showFullScreenAD(Activity activity) {
        show(true);
    }

    private void show(final boolean fullScreen) {
        if (!loaded || showing) {
            return;
        }
        showing = true;
        post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (fullScreen && mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
        });
    }

    public void close() {
        if (showing) {
            showing = false;
            listener.onADClosed();
        }
    }

    public void destroy() {
        loaded = false;
        showing = false;
    }
}
