package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

public final class TrackOutputHelper {
    public static void appendSample(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int i) {
        trackOutput.sampleData(parsableByteArray, i, 0);
    }

    public static int appendFromInput(TrackOutput trackOutput, DataReader extractorInput, int i, boolean z) throws IOException {
        return trackOutput.sampleData(extractorInput, i, z, 0);
    }
}
