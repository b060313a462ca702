/*
 * Base for subtitle decoders built on ExoPlayer's `SimpleDecoder`, with a pool of two input
 * buffers and two output buffers. `decode` takes each queued input buffer's bytes, passes them to
 * the subclass's `decodeSubtitle`, and stores the resulting `Subtitle` in the output buffer with
 * the input's timestamps. Decoding failures are returned rather than thrown.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class SubtitleDecoderBase
        extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException>
        implements SubtitleDecoder {

    /**
     * Returned by `getName`.
     */
    private final String subtitleName;

    public SubtitleDecoderBase(String name) {
        // Two input and two output buffers make up the pool. Input buffers start at 1024 bytes.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.subtitleName = name;
        setInitialInputBufferSize(1024);
    }

    @Override
    public final SubtitleOutputBuffer createOutputBuffer() {
        // The release callback returns the buffer to this decoder's pool through
        // `releaseOutputBuffer`, so it can be reused.
        return new BaseSubtitleDecoder.OutputBuffer(buffer -> SubtitleDecoderBase.this.releaseOutputBuffer(buffer));
    }

    @Override
    public final String getName() {
        return subtitleName;
    }

    @Nullable
    @Override
    public final SubtitleDecoderException decode(
            SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            // Fails if the input has no data. `array()` requires a heap-backed buffer with an
            // accessible array.
            ByteBuffer inputBufferData = Assertions.checkNotNull(inputBuffer.data);
            Subtitle subtitleData =
                    decodeSubtitle(inputBufferData.array(), inputBufferData.limit(), reset);
            // The output buffer carries the input's time and subsample offset, so cue times line
            // up with the sample.
            outputBuffer.setContent(inputBuffer.timeUs, subtitleData, inputBuffer.subsampleOffsetUs);
            // Clears the `Integer.MIN_VALUE` flag bit on the output buffer.
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    /**
     * Decodes a whole subtitle from the given bytes.
     *
     * @param data The subtitle data to decode.
     * @param size The size of the data in the buffer.
     * @param reset Whether the decoder was reset.
     * @return The decoded subtitle.
     * @throws SubtitleDecoderException If decoding fails.
     */
    public abstract Subtitle decodeSubtitle(byte[] data, int size, boolean reset)
            throws SubtitleDecoderException;

    @Override
    public void setPositionUs(long timeUs) {
    }

    @Override
    public final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        // Wraps any other error thrown during decoding with a fixed message.
        return new SubtitleDecoderException("Unexpected decode error", error);
    }
}
