/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: a full-screen
 * video. load answers onAdLoaded and onVideoDownloadSuccess, or onAdFailed without an ad place id. show
 * plays nothing: it reports the show, the play's end and the close.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BaseAd {
    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.listener = listener;
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }

    /**
     * Parameters given here are dropped. The SDK sends them with the video's request.
     */
    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        post(() -> {
            if (!hasPlace()) {
                listener.onAdFailed("no ad place id");
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        ready = false;
        post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
