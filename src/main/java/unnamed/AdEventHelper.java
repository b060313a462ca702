package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Default no-op handlers for {@link AdEventSource.AdEvent}.
 */
public final class AdEventHelper {

    public static void onAdLoadError(AdEventSource.AdEvent listener, AdsMediaSource.AdLoadException exception, DataSpec dataSpec) {
    
    }

    public static void handleAdEvent(AdEventSource.AdEvent listener) {
    
    }

    public static void onAdPrepared(AdEventSource.AdEvent listener) {
    
    }

    public static void onAdPlaybackStateUpdated(AdEventSource.AdEvent listener, AdPlaybackState adPlaybackState) {
    
    }
}
