/*
 * Static callbacks that take an ExoPlayer ads-loader event listener plus event data, such as a
 * load error with its DataSpec or an updated AdPlaybackState, and do nothing with either, so
 * calling any of them has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Default no-op handlers for {@link AdsLoader.EventListener}.
 */
public final class AdEventHelper {

    public static void onAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException exception, DataSpec dataSpec) {
    
    }

    public static void handleAdEvent(AdsLoader.EventListener listener) {
    
    }

    public static void onAdPrepared(AdsLoader.EventListener listener) {
    
    }

    public static void onAdPlaybackStateUpdated(AdsLoader.EventListener listener, AdPlaybackState adPlaybackState) {
    
    }
}
