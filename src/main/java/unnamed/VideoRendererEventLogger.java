package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * No-op handlers for video renderer events.
 */
public final class VideoRendererEventLogger {

    /**
     * Invoked when the video decoder is enabled.
     *
     * @param eventListener The listener the event belongs to.
     * @param counters {@link DecoderCounters} of the video renderer.
     */
    // Do nothing.
    public static void logVideoEnabled(VideoEventListener eventListener, DecoderCounters counters) {}

    /**
     * Invoked when a video decoder is initialized.
     *
     * @param eventListener The listener the event belongs to.
     * @param decoderName The decoder that was initialized.
     * @param initializedTimestampMs Timestamp when initialization finished.
     * @param initializationDurationMs The time taken to initialize the decoder in milliseconds.
     */
    // Do nothing.
    public static void logDecoderInitialized(
            VideoEventListener eventListener,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {}

    /**
     * Invoked the format of input to a video decoder changes.
     *
     * @param eventListener The listener the event belongs to.
     * @param format The new format.
     */
    @Deprecated
    // Do nothing.
    public static void logInputFormat(VideoEventListener eventListener, Format format) {}

    /**
     * Invoked when the video size changes.
     *
     * @param eventListener The listener the event belongs to.
     * @param videoSize The new size of the video.
     */
    // Do nothing.
    public static void logVideoSize(VideoEventListener eventListener, VideoSize videoSize) {}

    /**
     * Invoked when the first frame is rendered.
     *
     * @param eventListener The listener the event belongs to.
     * @param output The output the frame was rendered to.
     * @param renderTimeMs Timestamp when rendering started.
     */
    // Do nothing.
    public static void logRenderedFirstFrame(
        VideoEventListener eventListener, Object output, long renderTimeMs) {}

    /**
     * Invoked when some frames are dropped.
     *
     * @param eventListener The listener the event belongs to.
     * @param droppedFrames The number of dropped frames.
     * @param elapsedMs The time elapsed since last reporting.
     */
    // Do nothing.
    public static void logDroppedFrames(
        VideoEventListener eventListener, int droppedFrames, long elapsedMs) {}

    /**
     * Invoked when the offset between the frame presentation timestamp and the current stream
     * position is calculated.
     *
     * @param eventListener The listener the event belongs to.
     * @param totalOffsetUs The total offset of the frames, in microseconds.
     * @param frameCount The number of frames included in the {@code totalOffsetUs} sum.
     */
    // Do nothing.
    public static void logVideoFrameProcessingOffset(
        VideoEventListener eventListener, long totalOffsetUs, int frameCount) {}

    /**
     * Invoked when the video decoder is disabled.
     *
     * @param eventListener The listener the event belongs to.
     * @param counters {@link DecoderCounters} of the video renderer.
     */
    // Do nothing.
    public static void logVideoDisabled(
        VideoEventListener eventListener, DecoderCounters counters) {}

    /**
     * Invoked when a video decoder error occurs.
     *
     * @param eventListener The listener the event belongs to.
     * @param videoCodecError The error.
     */
    // Do nothing.
    public static void logVideoCodecError(VideoEventListener eventListener, Exception videoCodecError) {}

    /**
     * Invoked with the video decoder's name.
     *
     * @param eventListener The listener the event belongs to.
     * @param decoderName The name of the decoder.
     */
    // Do nothing.
    public static void logDecoderName(VideoEventListener eventListener, String decoderName) {}

    /**
     * Invoked when the input format changes and the reuse of the decoder has been evaluated.
     *
     * @param eventListener The listener the event belongs to.
     * @param format The new format.
     * @param evaluation The result of the evaluation to reuse the decoder.
     */
    // Do nothing.
    public static void logReuseEvaluation(
        VideoEventListener eventListener,
        Format format,
        DecoderReuseEvaluation evaluation) {}

    private VideoRendererEventLogger() {}
}
