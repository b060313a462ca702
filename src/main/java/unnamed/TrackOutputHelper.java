/*
 * Wraps TrackOutput's sampleData calls, always passing 0 as the sample-data part argument.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

public final class TrackOutputHelper {
    public static void appendSample(TrackOutput trackOutput, ParsableByteArray data, int length) {
        trackOutput.sampleData(data, length, 0);
    }

    /**
     * Returns the number of bytes read into the track, or the end-of-input result when
     * allowEndOfInput is true and the input has ended.
     */
    public static int appendFromInput(TrackOutput trackOutput, DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return trackOutput.sampleData(input, length, allowEndOfInput, 0);
    }
}
