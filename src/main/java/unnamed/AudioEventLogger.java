package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class AudioEventLogger {

    public static void onSkipSilenceEnabledChanged(AudioEventListener listener, boolean skipSilenceEnabled) {
    }

    public static void onAudioPlayoutStarted(AudioEventListener listener, long positionUs) {
    }

    public static void onAudioInputFormatChangedWithEvaluation(AudioEventListener listener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onAudioSinkError(AudioEventListener listener, Exception audioSinkError) {
    }

    public static void onAudioDecoderInitialized(AudioEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onAudioDisabled(AudioEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onAudioCodecError(AudioEventListener listener, Exception audioCodecError) {
    }

    @Deprecated
    public static void onAudioInputFormatChanged(AudioEventListener listener, Format format) {
    }

    public static void onAudioDecoderReleased(AudioEventListener listener, String decoderName) {
    }

    public static void onAudioEnabled(AudioEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void onAudioUnderrun(AudioEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }
}
