/*
 * Checks a metadata input buffer and hands it to a subclass's decode. Buffers marked decode-only
 * return null without decoding.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

public abstract class BufferMetadataDecoder implements MetadataExtractor {

    @Override
    @Nullable
    public final Metadata extract(MetadataInputBuffer buffer) {
        ByteBuffer data = Assertions.checkNotNull(buffer.data);
        // Data must start at position 0 with a backing array at offset 0, so decode can read from
        // index 0 of that array.
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return buffer.isDecodeOnly() ? null : decode(buffer, data);
    }

    @Nullable
    public abstract Metadata decode(MetadataInputBuffer buffer, ByteBuffer buffer_data);
}
