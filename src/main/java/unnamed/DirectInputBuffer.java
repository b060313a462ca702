/*
 * Extends ExoPlayer's DecoderInputBuffer with a public timestamp in microseconds that callers set
 * and read, using normal buffer replacement.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class DirectInputBuffer extends DecoderInputBuffer {

    public long timestampUs;

    public DirectInputBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
