package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DataSource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayDataLoader extends Chunk {

    private static final int READ_BUFFER_SIZE = 16384;

    private volatile boolean loadCanceled;

    private byte[] data;

    public ByteArrayDataLoader(
            DataSource dataSource,
            DataSpec dataSpec,
            int dataType,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            @Nullable byte[] data) {
        super(dataSource, dataSpec, dataType, trackFormat, trackSelectionReason, trackSelectionData,
                -9223372036854775807L, -9223372036854775807L);
        if (data == null) {
            data = Util.EMPTY_BYTE_ARRAY;
        }
        this.data = data;
    }

    /**
     * Called when the buffer size may be increased.
     *
     * @param limit The limit on the offset to which data is required.
     */
    private void ensureCapacity(int limit) {
        if (data.length < limit + READ_BUFFER_SIZE) {
            data = Arrays.copyOf(data, data.length + READ_BUFFER_SIZE);
        }
    }

    /**
     * Returns the buffer containing data loaded by the data loader.
     *
     * <p>Note: Each call to load will cause this method to return a reference to the same buffer so
     * clients should copy the data if they need to store it for later use.
     *
     * @return Returns the reference to the buffer containing loaded data.
     */
    public byte[] getData() {
        return data;
    }

    @Override
    public final void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            while (bytesRead != -1 && !loadCanceled) {
                ensureCapacity(limit);
                bytesRead = dataSource.read(data, limit, READ_BUFFER_SIZE);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            if (!loadCanceled) {
                consume(data, limit);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    /**
     * Called with the loaded data at the end of a load operation that was not canceled.
     *
     * @param data The loaded data.
     * @param limit The limit of the data.
     * @throws IOException Thrown when there is an error consuming the data.
     */
    public abstract void consume(byte[] data, int limit) throws IOException;
}
