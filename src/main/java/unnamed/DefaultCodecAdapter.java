/*
 * Passes each CodecAdapter call straight to one MediaCodec used in synchronous mode. The caller
 * polls for input and output buffer indices, fills or drains those buffers and hands them back.
 * The factory creates, configures and starts the codec, so an adapter is ready for dequeue calls
 * from the start. release ends all further use.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A CodecAdapter that calls its MediaCodec directly on the caller's thread (CodecAdapter.Factory.DEFAULT). */
public final class DefaultCodecAdapter implements CodecAdapter {

    /** Creates, configures and starts the codec named by the configuration's codec info. */
    public static final class DefaultFactory implements CodecAdapter.Factory {
        @Override
        public CodecAdapter createAdapter(Configuration configuration) throws IOException {
            MediaCodec codec = MediaCodec.createByCodecName(configuration.codecInfo.name);
            try {
                // If configure or start throws, the codec is released before the error goes on, so
                // a failed setup holds no codec. An IOException from createByCodecName reaches the
                // caller with nothing to release.
                codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, configuration.flags);
                codec.start();
            } catch (RuntimeException e) {
                codec.release();
                throw e;
            }
            return new DefaultCodecAdapter(codec);
        }
    }

    private final MediaCodec codec;

    private DefaultCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A zero timeout never waits: with no free buffer MediaCodec returns INFO_TRY_AGAIN_LATER
        // at once.
        return codec.dequeueInputBuffer(0);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        return codec.dequeueOutputBuffer(bufferInfo, 0);
    }

    @Override
    public void flush() {
        codec.flush();
    }

    @Nullable
    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Nullable
    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public boolean hasPendingInput() {
        // Input goes to the codec as soon as it is queued, so nothing is ever held back here.
        return false;
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTime, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTime, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, SampleCryptoInfo sampleCryptoInfo, long presentationTime, int flags) {
        // The sample's crypto details are converted to the framework CryptoInfo that MediaCodec
        // expects.
        codec.queueSecureInputBuffer(index, offset, sampleCryptoInfo.getFrameworkCryptoInfo(), presentationTime, flags);
    }

    @Override
    public void release() {
        codec.release();
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void releaseOutputBufferAt(int index, long renderTime) {
        // renderTime is the system time in nanoseconds at which MediaCodec should show the frame.
        codec.releaseOutputBuffer(index, renderTime);
    }

    @Override
    public void setOnFrameRenderedListener(OnFrameRenderedListener onFrameRenderedListener, Handler handler) {
        // The listener receives this adapter rather than the MediaCodec, which keeps callers on
        // the adapter interface.
        codec.setOnFrameRenderedListener(
                (mediaCodec, presentationTimeUs, nanoTime) -> onFrameRenderedListener.onFrameRendered(this, presentationTimeUs, nanoTime), handler);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void setParameters(Bundle bundle) {
        codec.setParameters(bundle);
    }

    @Override
    public void skipOutputBuffer(int index) {
        // Released without rendering, so the frame is dropped.
        codec.releaseOutputBuffer(index, false);
    }
}
