/*
 * Implements ExoPlayer's AudioSink by passing each call, with its arguments, return value and
 * exceptions, unchanged to a wrapped sink. A subclass can override only the methods whose
 * behaviour it changes and rely on these forwards for the rest.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AuxEffectInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioSink;

import java.nio.ByteBuffer;

public class ForwardingAudioSink implements AudioSink {
    /**
     * The wrapped sink that receives every call; it is set once and never replaced.
     */
    private final AudioSink delegate;

    /**
     * The sink is stored without a null check, so a null sink only fails with NullPointerException
     * at the first forwarded call.
     */
    public ForwardingAudioSink(AudioSink sink) {
        this.delegate = sink;
    }

    @Override
    public void setListener(AudioSink.Listener listener) {
        // The listener is registered on the wrapped sink itself, so its callbacks come from that
        // sink and do not pass through this wrapper.
        delegate.setListener(listener);
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        delegate.setAudioSessionId(audioSessionId);
    }

    @Override
    public void enableTunnelingV21() {
        delegate.enableTunnelingV21();
    }

    @Override
    public void disableTunneling() {
        delegate.disableTunneling();
    }

    /**
     * The playback position comes straight from the wrapped sink, so an override that changes how
     * buffers are written must also keep this value consistent.
     */
    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return delegate.getCurrentPositionUs(sourceEnded);
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        delegate.setAudioAttributes(audioAttributes);
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return delegate.getAudioAttributes();
    }

    @Override
    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        delegate.setSkipSilenceEnabled(skipSilenceEnabled);
    }

    @Override
    public boolean getSkipSilenceEnabled() {
        return delegate.getSkipSilenceEnabled();
    }

    @Override
    public void setVolume(float volume) {
        delegate.setVolume(volume);
    }

    /**
     * A WriteException thrown by the wrapped sink reaches the caller unchanged.
     */
    @Override
    public void playToEndOfStream() throws AudioSink.WriteException {
        delegate.playToEndOfStream();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void experimentalFlushWithoutAudioTrackRelease() {
        delegate.experimentalFlushWithoutAudioTrackRelease();
    }

    @Override
    public int getFormatSupport(Format format) {
        return delegate.getFormatSupport(format);
    }

    @Override
    public boolean supportsFormat(Format format) {
        // Kept as a separate forward from getFormatSupport, so a subclass that changes one of the
        // two must change the other to keep their answers in step.
        return delegate.supportsFormat(format);
    }

    @Override
    public boolean isEnded() {
        return delegate.isEnded();
    }

    @Override
    public boolean hasPendingData() {
        return delegate.hasPendingData();
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        delegate.setAuxEffectInfo(auxEffectInfo);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return delegate.getPlaybackParameters();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        delegate.setPlaybackParameters(playbackParameters);
    }

    @Override
    public void configure(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels) throws AudioSink.ConfigurationException {
        // The nullable outputChannels array is handed over as is, null included; a
        // ConfigurationException from the wrapped sink propagates.
        delegate.configure(inputFormat, specifiedBufferSize, outputChannels);

    }

    @Override
    public void handleDiscontinuity() {
        delegate.handleDiscontinuity();

    }

    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws AudioSink.InitializationException, AudioSink.WriteException {
        // The boolean from the wrapped sink is returned unchanged, so that sink alone decides
        // whether the buffer counts as fully handled.
        return delegate.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount);
    }

    @Override
    public void pause() {
        delegate.pause();

    }

    @Override
    public void play() {
        delegate.play();

    }

    @Override
    public void reset() {
        // Reset is only forwarded; this wrapper keeps no state of its own that would need
        // clearing.
        delegate.reset();

    }
}
