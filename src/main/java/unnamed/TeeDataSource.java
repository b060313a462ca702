/*
 * Reads from an upstream DataSource and copies each chunk read into a DataSink, so data is stored
 * as it is consumed. open opens upstream first and opens the sink only for non-empty data; close
 * always closes upstream, then closes the sink only if it was opened.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class TeeDataSource implements DataSource {
    private final DataSource upstream;
    private final DataSink dataSink;

    private boolean opened;

    /**
     * Length reported by upstream open and counted down by reads; -1 means unknown and is never
     * decremented.
     */
    private long bytesRemaining;

    public TeeDataSource(DataSource upstream, DataSink dataSink) {
        this.upstream = Assertions.checkNotNull(upstream);
        this.dataSink = Assertions.checkNotNull(dataSink);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        try {
            // Upstream is closed first; the finally block still closes an opened sink if that
            // throws.
            upstream.close();
        } finally {
            if (opened) {
                opened = false;
                dataSink.close();
            }
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long dataLength = upstream.open(dataSpec);
        bytesRemaining = dataLength;
        // Zero-length data leaves the sink unopened and opened false, so close will not touch the
        // sink.
        if (dataLength == 0) {
            return 0;
        }
        // When the request length is unset but upstream reports one, the sink gets a spec with
        // that exact length.
        if (dataSpec.length == -1 && dataLength != -1) {
            dataSpec = dataSpec.subrange(/* offset= */ 0, /* length= */ dataLength);
        }
        opened = true;
        dataSink.open(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Once a known length is used up this returns end of input without calling upstream.
        if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead = upstream.read(buffer, offset, readLength);
            // Only positive reads are written to the sink; -1 or 0 is passed back unchanged.
            if (bytesRead > 0) {
                dataSink.write(buffer, offset, bytesRead);
                if (bytesRemaining != -1) {
                    bytesRemaining -= bytesRead;
                }
            }
            return bytesRead;
        }
    }
}
