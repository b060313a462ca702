package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioSink;

import java.nio.ByteBuffer;

public class ForwardingAudioSink implements AudioSink {
    private final AudioSink delegate;

    public ForwardingAudioSink(AudioSink sink) {
        this.delegate = sink;
    }

    @Override
    public void setListener(AudioSink.Listener listener) {
        delegate.setListener(listener);
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        delegate.setAudioSessionId(audioSessionId);
    }

    @Override
    public void III11i() {
        delegate.III11i();
    }

    @Override
    public void IIiIllii1() {
        delegate.IIiIllii1();
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return delegate.getCurrentPositionUs(sourceEnded);
    }

    @Override
    public void setAudioAttributes(PlaybackAudioAttributes audioAttributes) {
        delegate.setAudioAttributes(audioAttributes);
    }

    @Override
    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        delegate.setSkipSilenceEnabled(skipSilenceEnabled);
    }

    @Override
    public boolean IillI1i() {
        return delegate.IillI1i();
    }

    @Override
    public void setVolume(float volume) {
        delegate.setVolume(volume);
    }

    @Override
    public void playToEndOfStream() throws AudioSink.WriteException {
        delegate.playToEndOfStream();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void i1Il() {
        delegate.i1Il();
    }

    @Override
    public int getFormatSupport(Format format) {
        return delegate.getFormatSupport(format);
    }

    @Override
    public boolean supportsFormat(Format format) {
        return delegate.supportsFormat(format);
    }

    @Override
    public boolean illi1I1() {
        return delegate.illi1I1();
    }

    @Override
    public boolean l11I() {
        return delegate.l11I();
    }

    @Override
    public void setAuxEffectInfo(SendEffect auxEffectInfo) {
        delegate.setAuxEffectInfo(auxEffectInfo);
    }

    @Override
    public ContainerView getPlaybackParameters() {
        return delegate.getPlaybackParameters();
    }

    @Override
    public void setPlaybackParameters(ContainerView playbackParameters) {
        delegate.setPlaybackParameters(playbackParameters);
    }

    @Override
    public void configure(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels) throws AudioSink.ConfigurationException {
        delegate.configure(inputFormat, specifiedBufferSize, outputChannels);

    }

    @Override
    public void lilil1ll() {
        delegate.lilil1ll();

    }

    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws AudioSink.InitializationException, AudioSink.WriteException {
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
        delegate.reset();

    }
}
