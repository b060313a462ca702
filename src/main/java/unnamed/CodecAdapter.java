/*
 * Wraps an Android MediaCodec for ExoPlayer playback. Callers dequeue input buffer indices, fill
 * them and queue them, either plainly or with sample crypto info. They then dequeue output indices
 * and release, render or skip each one. A Factory builds an adapter from a Configuration that
 * bundles the codec info, media format, track format, optional surface and crypto, and configure
 * flags. Methods marked RequiresApi must only be called on that API level or higher.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface CodecAdapter {

    public interface Factory {
        CodecAdapter createAdapter(Configuration configuration) throws IOException;

        /**
         * Shared default factory; as an interface field it is implicitly static and final.
         */
        public static final Factory DEFAULT = new DefaultCodecAdapter.DefaultFactory();
    }

    public interface OnFrameRenderedListener {
        void onFrameRendered(CodecAdapter codecAdapter, long frameTime, long renderTime);
    }

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void flush();

    @Nullable
    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    @Nullable
    ByteBuffer getOutputBuffer(int index);

    boolean hasPendingInput();

    void queueInputBuffer(int index, int offset, int size, long presentationTime, int flags);

    /**
     * Used instead of queueInputBuffer for encrypted samples; there is no size parameter, so the
     * sample layout comes from sampleCryptoInfo.
     */
    void queueSecureInputBuffer(int index, int offset, SampleCryptoInfo sampleCryptoInfo, long presentationTime, int flags);

    void release();

    void releaseOutputBuffer(int index, boolean render);

    @RequiresApi(21)
    void releaseOutputBufferAt(int index, long renderTime);

    @RequiresApi(23)
    void setOnFrameRenderedListener(OnFrameRenderedListener onFrameRenderedListener, Handler handler);

    @RequiresApi(23)
    void setOutputSurface(Surface surface);

    @RequiresApi(19)
    void setParameters(Bundle bundle);

    void skipOutputBuffer(int index);

    public static final class Configuration {
        public final MediaCodecInfo codecInfo;
        /**
         * May be null, as may surface below; implementations must handle both being absent.
         */
        @Nullable
        public final MediaCrypto crypto;
        public final int flags;
        public final Format format;
        public final MediaFormat mediaFormat;
        @Nullable
        public final Surface surface;

        /**
         * Stores each argument as given without checks, so non-null codecInfo, mediaFormat and
         * format are the caller's responsibility.
         */
        public Configuration(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format format, @Nullable Surface surface, @Nullable MediaCrypto crypto, int flags) {
            this.codecInfo = codecInfo;
            this.mediaFormat = mediaFormat;
            this.format = format;
            this.surface = surface;
            this.crypto = crypto;
            this.flags = flags;
        }
    }
}
