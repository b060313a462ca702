/*
 * Holds static no-op counterparts of ExoPlayer AnalyticsListener callbacks. Each takes the
 * listener first, followed by that callback's own parameters. Every body is empty, so no call
 * reads, changes or forwards anything, and passing null for any argument cannot throw. The class
 * keeps no state, so calls may come in any order and from any thread.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.MediaLoadData;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

public final class AnalyticsEventHandlers {

    /**
     * The session id is an int and nothing keeps it; later calls see no trace of earlier ones.
     */
    public static void onAudioSessionIdChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int sessionId) {
    }

    /**
     * Here bufferSize is a long; onAudioSinkUnderrun below takes an int bufferSize plus two
     * millisecond values instead.
     */
    public static void onAudioUnderrun(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long bufferSize, int underrunCount) {
    }

    /**
     * This is the five-argument decoder-initialized form, with the name, the timestamp and the
     * duration in milliseconds. onVideoDecoderInitialized and the three-argument
     * onAudioDecoderInitialized carry only the name.
     */
    public static void onDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * The surface is typed as Object, so any value, including null, is accepted without a cast.
     */
    public static void onRenderedFirstFrame(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Object surface, long renderTimeMs) {
    }

    public static void onPlaylistMetadataChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata) {
    }

    /**
     * A deprecated audio format change that takes only the Format, with no DecoderReuseEvaluation.
     */
    @Deprecated
    public static void onAudioInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * It pairs with onVideoDisabled. The DecoderCounters argument is neither read nor kept, so no
     * counts are recorded.
     */
    public static void onVideoEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * A deprecated decoder disable that carries an audio session id alongside the counters, unlike
     * onAudioDisabled and onVideoDisabled.
     */
    @Deprecated
    public static void onDecoderDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int audioSessionId, DecoderCounters decoderCounters) {
    }

    /**
     * A deprecated size report given as four numbers: width, height, unapplied rotation and pixel
     * ratio. onVideoSizeChangedDetailed takes a single VideoSize instead.
     */
    @Deprecated
    public static void onVideoSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * Surface dimensions are ints, so no unit or aspect-ratio conversion happens here.
     */
    public static void onSurfaceSizeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int surfaceWidth, int surfaceHeight) {
    }

    /**
     * Load time is an int in milliseconds, while bytes and bitrate are longs; none of them is
     * checked for zero or negative values.
     */
    public static void onBandwidthEstimate(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    public static void onSeekStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * It has the same parameter list as onVideoInputFormatChangedWithEvaluation, so the two are
     * interchangeable for callers.
     */
    public static void onVideoInputFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onDroppedVideoFrames(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int droppedFrameCount, long droppedToRenderLatencyMs) {
    }

    /**
     * A deprecated video format change that takes only the Format.
     */
    @Deprecated
    public static void onVideoFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * The exception is neither thrown nor logged, so audio codec errors stop here.
     */
    public static void onAudioCodecError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception audioCodecError) {
    }

    public static void onAudioDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onSeekForwardIncrementChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long seekForwardIncrementMs) {
    }

    /**
     * The reason is a raw int and is not range-checked.
     */
    public static void onMediaItemTransition(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
    }

    public static void onVolumeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, float volume) {
    }

    public static void onAvailableCommandsChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
    }

    /**
     * Deprecated; it pairs playWhenReady with a playback state, whereas
     * onPlayWhenReadyChangedReason pairs it with a reason code.
     */
    @Deprecated
    public static void onPlayWhenReadyChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    /**
     * A deprecated release that carries an audio session id, a decoder name and its init
     * timestamp.
     */
    @Deprecated
    public static void onDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int audioSessionId, String decoderName, long initializedTimestampMs) {
    }

    /**
     * Like the audio codec and sink error handlers, it swallows the exception.
     */
    public static void onVideoCodecError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception videoCodecError) {
    }

    public static void onAudioSinkError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception audioSinkError) {
    }

    public static void onDrmSessionManagerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * This is the only handler that takes a Player and a batch of Events instead of an EventTime.
     */
    public static void onEvents(AnalyticsListener listener, Player player, AnalyticsListener.Events events) {
    }

    public static void onSkipSilenceEnabledChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
    }

    public static void onDrmKeysLoaded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Deprecated, alongside onDrmSessionReleased; onDrmKeysLoaded and onDrmSessionAcquired are not
     * marked.
     */
    @Deprecated
    public static void onDrmKeysRestored(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Track groups and selections arrive as separate arrays and are not compared.
     */
    public static void onTracksChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * It takes an int for the increment, whereas onSeekBackIncrementChangedMs takes a long.
     */
    public static void onSeekBackIncrementChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int maxSeekToPreviousPositionMs) {
    }

    /**
     * Deprecated and reason-only; onPositionDiscontinuityDetailed also carries the old and new
     * PositionInfo. onDiscontinuityReasonChanged has this same parameter list.
     */
    @Deprecated
    public static void onPositionDiscontinuity(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onMediaMetadataChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    /**
     * Start, cancel and completion all take a LoadEventInfo and a MediaLoadData, so a load can be
     * followed through these three handlers.
     */
    public static void onLoadStarted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onMetadata(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    @Deprecated
    public static void onDrmSessionReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onAudioAttributesChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void onDrmSessionAcquired(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onPlaybackStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int playbackState) {
    }

    public static void onAudioEnabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * It has the same parameters as onLoadingChanged; only this one is deprecated.
     */
    @Deprecated
    public static void onIsLoadingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    /**
     * Both the IOException and the wasCanceled flag are dropped, so no load failure propagates
     * from here.
     */
    public static void onLoadError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onSurfaceTextureUpdated(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDownstreamFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void onSurfaceCreated(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * A deprecated audio decoder release with only a name and an init timestamp, matching
     * onVideoDecoderReleased.
     */
    @Deprecated
    public static void onAudioDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs) {
    }

    public static void onSeekBackIncrementChangedMs(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
    }

    public static void onAudioDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onShuffleModeEnabledChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
    }

    public static void onVideoDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    @Deprecated
    public static void onRendererReadyChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onVideoDisabled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * The cue list is a raw List, so any element type is accepted without a warning at the call
     * site.
     */
    @Deprecated
    public static void onCues(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, List list) {
    }

    public static void onLoadCanceled(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * It adds a trackType int to the counters taken by onVideoEnabled.
     */
    @Deprecated
    public static void onVideoEnabledLegacy(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void onVideoDecoderReleased(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs) {
    }

    /**
     * It receives both the old and the new position, so a caller could compute the jump; nothing
     * here does.
     */
    public static void onPositionDiscontinuityDetailed(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onIsPlayingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isPlaying) {
    }

    public static void onPlayerError(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackException cause) {
    }

    public static void onRepeatModeChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    public static void onLoadCompleted(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onPlaybackParametersChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void onLoadingChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onPlaybackSuppressionReasonChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
    }

    /**
     * A three-argument overload of onAudioDecoderInitialized. Java picks it over the five-argument
     * form by argument count.
     */
    public static void onAudioDecoderInitialized(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    /**
     * A deprecated format change keyed by an int track type rather than split into separate audio
     * and video handlers.
     */
    @Deprecated
    public static void onTrackTypeFormatChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    /**
     * The sink underrun mixes an int buffer size with two long millisecond values.
     */
    public static void onAudioSinkUnderrun(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void onUpstreamDiscarded(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * The reason-based playWhenReady handler that corresponds to the deprecated
     * onPlayWhenReadyChanged.
     */
    public static void onPlayWhenReadyChangedReason(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    public static void onAudioPositionAdvancing(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
    }

    public static void onDiscontinuityReasonChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * It has the same int parameter as onPlaybackStateChanged.
     */
    public static void onPlayerStateChanged(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, int state) {
    }

    /**
     * Receives the size as one VideoSize object instead of the separate numbers used by
     * onVideoSizeChanged.
     */
    public static void onVideoSizeChangedDetailed(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    public static void onVideoInputFormatChangedWithEvaluation(AnalyticsListener listener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }
}
