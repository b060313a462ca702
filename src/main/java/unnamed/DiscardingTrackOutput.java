/*
 * A TrackOutput that takes in sample data and drops it. Formats and sample metadata are ignored,
 * byte arrays are skipped in place, and reader input is read into a scratch buffer that is then
 * thrown away.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;

/**
 * Discards sample related data.
 */
public final class DiscardingTrackOutput implements TrackOutput {
    /**
     * Shared scratch space; its contents are never read, so it is safe to reuse on every call.
     */
    private final byte[] buffer = new byte[4096];

    @Override
    public void format(Format format) {
    }

    @Override
    public int sampleData(
            DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException {
        // Reads at most 4096 bytes per call; a request for 10000 bytes returns at most 4096, so
        // callers must loop until they have read the full length.
        int bytesToRead = Math.min(buffer.length, length);
        int bytesRead = input.read(buffer, 0, bytesToRead);
        // A result of -1 means the input has ended; it is passed on only when the caller allows
        // it, and otherwise becomes an EOFException.
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesRead;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        // Moves the array's position forward without copying anything.
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            @Nullable CryptoData cryptoData) {
        // Do nothing.
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput) {
        try {
            return TrackOutputHelper.appendFromInput(this, input, length, allowEndOfInput);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void sampleData(ParsableByteArray data, int length) {
        TrackOutputHelper.appendSample(this, data, length);
    }

    /**
     * The unchecked generic cast lets a checked exception such as IOException escape a method that
     * does not declare it, and the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
