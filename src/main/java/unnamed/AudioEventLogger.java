/*
 * Static methods, one for each AudioRendererEventListener callback, each taking the listener first
 * and then that callback's arguments. Every body is empty, so a call returns without touching the
 * listener or its arguments.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class AudioEventLogger {

    public static void onSkipSilenceEnabledChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {
    }

    public static void onAudioPlayoutStarted(AudioRendererEventListener listener, long positionUs) {
    }

    public static void onAudioInputFormatChangedWithEvaluation(AudioRendererEventListener listener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onAudioSinkError(AudioRendererEventListener listener, Exception audioSinkError) {
    }

    public static void onAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onAudioDisabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onAudioCodecError(AudioRendererEventListener listener, Exception audioCodecError) {
    }

    /**
     * Deprecated variant of onAudioInputFormatChangedWithEvaluation that takes only the format,
     * without a decoder reuse evaluation.
     */
    @Deprecated
    public static void onAudioInputFormatChanged(AudioRendererEventListener listener, Format format) {
    }

    public static void onAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {
    }

    public static void onAudioEnabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }
}
