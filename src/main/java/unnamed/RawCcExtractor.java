/*
 * Parses a raw closed-caption stream into a single unseekable text track. read runs a state
 * machine that reads the file header (signature and version) once. Each later pass reads a block
 * header giving a timestamp and a count of three-byte caption entries. It copies those entries to
 * the track and emits one key-frame sample per non-empty block, returning RESULT_CONTINUE after
 * each block. seek resets the state, so parsing restarts from the file header.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Extracts raw CC (closed captions) data.
 */
public final class RawCcExtractor implements Extractor {

  private static final int RAWCC_SIGNATURE = 0x52434301; // "RCC" followed by 0x01

  /**
   * Largest block header: an 8-byte timestamp plus a 1-byte entry count, as in version 1; it also
   * sizes the scratch buffer.
   */
  private static final int BLOCK_HEADER_SIZE = 9;
  private static final int TIMESTAMP_SIZE_V1 = 8;
  /**
   * Four signature bytes, one version byte and three bytes that are read but not used.
   */
  private static final int SIGNATURE_HEADER_SIZE = 8;
  private static final int TIMESTAMP_SIZE_V0 = 4;

  private static final int STATE_NONE = 0;
  private static final int STATE_READ_HEADER = 1;
  private static final int STATE_READ_SAMPLES = 2;

  private final Format format;
  /**
   * Shared by every read step; each step resets it first, so position and limit start fresh.
   */
  private final ParsableByteArray scratch = new ParsableByteArray(BLOCK_HEADER_SIZE);

  private TrackOutput trackOutput;

  private int version;
  /**
   * Number of three-byte entries still to copy from the current block.
   */
  private int remainingBytes;
  private long timestampUs;
  /**
   * Bytes sent to the track for the current block; it becomes the sample size.
   */
  private int bytesWritten;
  private int state = STATE_NONE;

  public RawCcExtractor(Format format) {
    this.format = format;
  }

  @Override
  public boolean sniff(ExtractorInput extractorInput) throws IOException {
    // Peeks rather than reads, so the input position is left where it was.
    scratch.reset(SIGNATURE_HEADER_SIZE);
    extractorInput.peekFully(scratch.getData(), 0, SIGNATURE_HEADER_SIZE);
    // Only the first four bytes are compared; the version byte is not checked while sniffing.
    int signature = scratch.readInt();
    return signature == RAWCC_SIGNATURE;
  }

  @Override
  public void init(ExtractorOutput extractorOutput) {
    extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
    trackOutput = extractorOutput.track(/* id= */ 0, C.TRACK_TYPE_TEXT);
    trackOutput.format(format);
    extractorOutput.endTracks();
  }

  @Override
  public void seek(long position, long timeUs) {
    state = STATE_NONE;
  }

  @Override
  public int read(ExtractorInput extractorInput, PositionHolder seekPosition) throws IOException {
    // init must have run first, since it creates the track output.
    Assertions.checkNotNull(trackOutput);
    while (true) {
      switch (state) {
        case STATE_NONE:
          // False only when the input ends cleanly before the header starts.
          if (!readFileHeader(extractorInput)) {
            return RESULT_END_OF_INPUT;
          }
          state = STATE_READ_HEADER;
          break;
        case STATE_READ_HEADER:
          if (!readVersionHeader(extractorInput)) {
            // The next read would start by looking for a file header again.
            state = STATE_NONE;
            return RESULT_END_OF_INPUT;
          }
          state = STATE_READ_SAMPLES;
          break;
        case STATE_READ_SAMPLES:
          readSamples(extractorInput);
          // The next read goes straight to the following block header.
          state = STATE_READ_HEADER;
          return RESULT_CONTINUE;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /** Attempts to read the stream header, which is the RAWCC_SIGNATURE followed by the version. */
  private boolean readFileHeader(ExtractorInput extractorInput) throws IOException {
    scratch.reset(SIGNATURE_HEADER_SIZE);
    // With allowEndOfInput set, a clean end returns false, while an end partway through the header
    // throws EOFException.
    if (extractorInput.readFully(scratch.getData(), 0, SIGNATURE_HEADER_SIZE, true)) {
      if (scratch.readInt() != RAWCC_SIGNATURE) {
        throw new IOException("Input not RawCC");
      }
      // The fifth byte is the version; it selects the block header layout in readVersionHeader.
      version = scratch.readUnsignedByte();

      return true;
    }
    return false;
  }

  /** Attempts to read a block header: the timestamp and the number of samples in the block. */
  private boolean readVersionHeader(ExtractorInput extractorInput) throws IOException {
    if (version == 0) {
      scratch.reset(5);
      if (!extractorInput.readFully(
          scratch.getData(), 0, /* length= */ 5, /* allowEndOfInput= */ true)) {
        return false;
      }
      // Version 0 has a 4-byte timestamp scaled by 1000/45, e.g. a raw value of 90 gives 90 * 1000
      // / 45 = 2000 microseconds.
      long frameDuration = (scratch.readUnsignedInt() * 1000L) / 45;
      timestampUs = frameDuration;
    } else if (version == 1) {
      scratch.reset(9);
      if (!extractorInput.readFully(
          scratch.getData(), 0, /* length= */ 9, /* allowEndOfInput= */ true)) {
        return false;
      }
      // Version 1 has an 8-byte timestamp used as microseconds directly.
      timestampUs = scratch.readLong();
    } else {
      throw ParserException.createForMalformedContainer(
          "Unsupported version number: " + version, /* cause= */ null);
    }
    // The last header byte is the entry count, from 0 to 255, so one block holds at most 765
    // bytes.
    remainingBytes = scratch.readUnsignedByte();
    bytesWritten = 0;
    return true;
  }

  /** Consume sample data until start of next block. */
  @RequiresNonNull("trackOutput")
  private void readSamples(ExtractorInput extractorInput) throws IOException {
    // Reads without allowing end of input, so a truncated entry throws instead of ending quietly.
    while (remainingBytes > 0) {
      scratch.reset(3);
      extractorInput.readFully(scratch.getData(), 0, 3);
      trackOutput.sampleData(scratch, 3);
      bytesWritten += 3;
      remainingBytes--;
    }
    // A block with zero entries emits no sample. Otherwise, for example, 4 entries give a 12-byte
    // key-frame sample at timestampUs.
    if (bytesWritten > 0) {
      trackOutput.sampleMetadata(timestampUs, C.BUFFER_FLAG_KEY_FRAME, bytesWritten, 0, null);
    }
  }

}
