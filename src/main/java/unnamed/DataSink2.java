/*
 * Interface for a sink that opens on an ExoPlayer DataSpec, takes byte ranges, then closes; a
 * factory creates sinks.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public interface DataSink2 {
    interface DataSinkFactory {
        DataSink2 createSink();
    }

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
