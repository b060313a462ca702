package unnamed;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class FragmentSampleData {

  public long[] runDurations;
  public int[] runSampleCounts;

  public int[] sampleSizes;
  public int[] sampleOffsets;
  public long[] sampleTimes;
  public boolean[] sampleSyncFlags;
  public boolean[] sampleEncrypted;

  public final ParsableByteArray dataBuffer;

  public int runCount;
  public int sampleCount;
  public long baseOffset;
  public long durationUs;
  public long timeUs;
  public long endTimeUs;
  public boolean flagReady;
  public boolean encryptionEnabled;
  public boolean dataLoaded;
  public @Nullable TrackEncryptionBox encryptionInfo;
  public FragmentHeader header;

  /** Creates the fragment with empty tables. */
  public FragmentSampleData() {
    // Initialize the chunk indices to an empty table.
    runDurations = new long[0];
    runSampleCounts = new int[0];

    // Initialize the sample tables to an empty list.
    sampleSizes = new int[0];
    sampleOffsets = new int[0];
    sampleTimes = new long[0];
    sampleSyncFlags = new boolean[0];

    // Initialize the encryption flags to an empty table.
    sampleEncrypted = new boolean[0];

    // Initialize the buffers
    dataBuffer = new ParsableByteArray();
  }

  /**
   * Returns true if the sample at the given index is encrypted.
   *
   * @param index The index of the sample.
   */
  public boolean isSampleEncrypted(int index) {
    return encryptionEnabled && sampleEncrypted[index];
  }

  /**
   * Fills the data buffer of this fragment from the source.
   *
   * @param source A {@link ParsableByteArray} from which data should be read.
   */
  public void fillDataFrom(ParsableByteArray source) {
    source.readBytes(dataBuffer.getData(), 0, dataBuffer.limit());
    dataBuffer.setPosition(0);
    dataLoaded = false;
  }

  /**
   * Prepares the rig for sample encrypted data to be read into its buffer, and for subsequent
   * samples to be accessed.
   *
   * @param length The length of the encrypted data that the rig should read.
   */
  public void reserveEncryptionData(int length) {
    dataBuffer.reset(length);
    encryptionEnabled = true;
    dataLoaded = true;
  }

  /**
   * Reads sample encryption data into the rig's buffer.
   *
   * @param input An {@link ExtractorInput} from which to read the encryption data.
   * @throws IOException If there is an error reading from the input.
   */
  public void readEncryptionData(ExtractorInput input) throws IOException {
    input.readFully(dataBuffer.getData(), 0, dataBuffer.limit());
    dataBuffer.setPosition(0);
    dataLoaded = false;
  }

  /** Resets the rig. */
  public void reset() {
    runCount = 0;
    timeUs = 0;
    flagReady = false;
    encryptionEnabled = false;
    dataLoaded = false;
    encryptionInfo = null;
  }

  public long getSampleTimeUs(int index) {
    return sampleTimes[index] + sampleOffsets[index];
  }

  /**
   * Sets the length of the fragment run tables and allocates new sample tables if necessary.
   *
   * @param chunkCount The number of chunks in the fragment.
   * @param sampleCount The number of samples in the fragment.
   */
  public void setSampleCounts(int chunkCount, int sampleCount) {
    runCount = chunkCount;
    this.sampleCount = sampleCount;

    if (runSampleCounts.length < chunkCount) {
      runDurations = new long[chunkCount];
      runSampleCounts = new int[chunkCount];
    }
    if (sampleSizes.length < sampleCount) {
      // Grow the arrays by 25% so they are not reallocated for every small increase.
      int tableSize = (sampleCount * 125) / 100;
      sampleSizes = new int[tableSize];
      sampleOffsets = new int[tableSize];
      sampleTimes = new long[tableSize];
      sampleSyncFlags = new boolean[tableSize];
      sampleEncrypted = new boolean[tableSize];
    }
  }

}
