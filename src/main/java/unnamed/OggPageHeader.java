package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * Ogg page header.
 */
public final class OggPageHeader {

  public static final int MAX_SEGMENT_COUNT = 255;
  public static final int MAX_PAGE_PAYLOAD = MAX_SEGMENT_COUNT * 255;
  public static final int HEADER_FIXED_SIZE = 27;
  public static final int MAX_PAGE_SIZE = HEADER_FIXED_SIZE + MAX_SEGMENT_COUNT + MAX_PAGE_PAYLOAD;

  private static final int CAPTURE_PATTERN_SIZE = 4;
  // "OggS" read as a big-endian unsigned int.
  private static final int CAPTURE_PATTERN = 1332176723;

  /**
   * Total page header size, including the first {@link #HEADER_FIXED_SIZE} bytes and the lacing
   * values.
   */
  public int headerSize;

  /** Total page body payload size, in bytes. */
  public int payloadSize;

  /**
   * Version number for the ogg bitstream format used in this page. Currently only 0 is valid.
   */
  public int revision;

  /**
   * Flags corresponding to this page.
   */
  public int type;

  /**
   * Position within overall stream.
   */
  public long granulePosition;

  /**
   * Serial number of the page's bitstream.
   */
  public long serialNumber;

  /**
   * Sequence number of the current page.
   */
  public long pageSequenceNumber;

  /**
   * Checksum for the current page.
   */
  public long pageChecksum;

  /**
   * Number values in the lacing values table.
   */
  public int segmentCount;

  /**
   * Lacing values table, one per segment. Each value is its segment length in bytes.
   */
  public final int[] segmentSizes = new int[MAX_SEGMENT_COUNT];

  // Temporary array for pooling.
  private final ParsableByteArray scratch;

  public OggPageHeader() {
    scratch = new ParsableByteArray(MAX_SEGMENT_COUNT);
  }

  public void reset() {
    revision = 0;
    type = 0;
    granulePosition = 0;
    serialNumber = 0;
    pageSequenceNumber = 0;
    pageChecksum = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  /**
   * Advances the input to the next Ogg capture pattern.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @param limit The position not to search beyond, or -1 for no limit.
   * @return True if a capture pattern was found, false otherwise.
   * @throws IOException If reading from {@code input} fails.
   */
  public boolean skipToCapturePattern(ExtractorInput input, long limit) throws IOException {
    Checks.checkState(input.getPosition() == input.getPeekPosition());
    scratch.reset(CAPTURE_PATTERN_SIZE);
    while ((limit == -1L || input.getPosition() + CAPTURE_PATTERN_SIZE < limit)
        && ExtractorUtil.peekFullyQuietly(
        input,
        scratch.getData(),
        /* offset= */ 0,
        CAPTURE_PATTERN_SIZE,
        /* allowEndOfInput= */ true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
        input.resetPeekPosition();
        return true;
      }
      // We're searching for an arbitrary byte sequence, so the payload does not need to be aligned.
      input.skipFully(1);
    }
    while ((limit == -1L || input.getPosition() < limit) && input.skip(1) != -1) {}
    return false;
  }

  /**
   * Peeks an Ogg page header and updates this {@link OggPageHeader}.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @param quiet Whether to return false silently if the data does not look like an Ogg page. If
   *     false then a {@link ParserException} is thrown instead.
   * @return True if the read was successful. False if the end of input was encountered without
   *     reading data, or if {@code quiet} is set and the peeked data is an unsupported format.
   * @throws IOException If reading data fails or the stream is invalid.
   */
  public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
    reset();

    scratch.reset(HEADER_FIXED_SIZE);
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, HEADER_FIXED_SIZE, quiet)
        || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      return false;
    }

    revision = scratch.readUnsignedByte();
    if (revision != 0x00) {
      if (quiet) {
        return false;
      }
      throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
    }

    type = scratch.readUnsignedByte();
    granulePosition = scratch.readLittleEndianLong();
    serialNumber = scratch.readLittleEndianUnsignedInt();
    pageSequenceNumber = scratch.readLittleEndianUnsignedInt();
    pageChecksum = scratch.readLittleEndianUnsignedInt();
    segmentCount = scratch.readUnsignedByte();
    headerSize = HEADER_FIXED_SIZE + segmentCount;

    // Read the lacing values.
    scratch.reset(segmentCount);
    if (!ExtractorUtil.peekFullyQuietly(input, scratch.getData(), 0, segmentCount, quiet)) {
      return false;
    }

    for (int i = 0; i < segmentCount; i++) {
      segmentSizes[i] = scratch.readUnsignedByte();
      payloadSize += segmentSizes[i];
    }

    return true;
  }

  /**
   * Advances the input to the next Ogg capture pattern without a limit.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @throws IOException If reading from the data fails.
   * @return True if a capture pattern was found, false otherwise.
   */
  public boolean skipToNextPage(ExtractorInput input) throws IOException {
    return skipToCapturePattern(input, -1L);
  }
}
