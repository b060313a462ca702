/*
 * Sets the callbacks for handling ads on an ExoPlayer AdsMediaSource: ad group changes, ad loading
 * and events, per-window and per-period preparation and load errors, player changes and release.
 * The nested AdEventCallback is passed into onLoadAd and onAdEvent, so the implementation can
 * report ad starts, playback-state changes, load failures and clicks.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.ui.AdViewProvider;

import java.io.IOException;

public interface AdsEventListener {

    /**
     * The varargs form accepts any number of indices, including none.
     */
    void onAdGroupsChanged(int... adGroupIndices);

    void onLoadAd(AdsMediaSource mediaSource, DataSpec dataSpec, Object adsId, AdViewProvider loadEvent, AdEventCallback callback);

    void onAdEvent(AdsMediaSource mediaSource, AdEventCallback callback);

    void onAdLoadError(AdsMediaSource mediaSource, int windowIndex, int mediaPeriodIndex, IOException error);

    void onAdPrepared(AdsMediaSource mediaSource, int windowIndex, int mediaPeriodIndex);

    void onPlayerChanged(@Nullable Player player);

    void release();

    interface AdEventCallback {

        void onAdStarted();

        void onAdStateChanged(AdPlaybackState playbackState);

        void onAdLoadFailed(AdsMediaSource.AdLoadException exception, DataSpec dataSpec);

        void onAdClicked();

    }

}
