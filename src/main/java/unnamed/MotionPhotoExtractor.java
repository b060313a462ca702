package unnamed;

import com.google.android.exoplayer2.extractor.jpeg.StartOffsetExtractorOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;

/** Extracts JPEG image (including the XMP metadata) and the embedded MP4 data, from motion photo. */
public final class MotionPhotoExtractor implements Extractor {

  /** State that the extractor is reading the marker segment (2 bytes). */
  private static final int STATE_READ_MARKER = 0;
  /** State that the extractor is reading the length of a segment (2 bytes). */
  private static final int STATE_READ_SEGMENT_LENGTH = 1;
  /** State that the extractor is reading the APP1 segment. */
  private static final int STATE_READ_APP1 = 2;
  /** State that the extractor is skipping to the MPEG-4 file. */
  private static final int STATE_SEEK_VIDEO = 4;
  /** State that the extractor is reading the MPEG-4 file. */
  private static final int STATE_READ_VIDEO = 5;
  /** State that the extractor has read the whole motion photo. */
  private static final int STATE_END = 6;

  // Start Marker, indicate the start of the JPEG image.
  private static final int MARKER_SOI = 0xFFD8;
  // APP1 Marker, where the EXIF and XMP are stored.
  private static final int MARKER_APP1 = 0xFFE1;
  // APP0 Marker, part of the JFIF segment.
  private static final int MARKER_APP0 = 0xFFE0;
  // Start Of Scan Marker, the last marker of the entire header (before the MPEG-4 file).
  private static final int MARKER_SOS = 0xFFDA;

  // "Exif" read as an unsigned big-endian int.
  private static final long EXIF_MAGIC = 0x45786966L;

  private static final int IMAGE_TRACK_ID = 1024;
  private static final String EMPTY_STRING = "";

  private final ParsableByteArray scratch;

  private int state;
  private ExtractorOutput extractorOutput;

  @Nullable private Mp4Extractor mp4Extractor;
  @Nullable private MotionPhotoMetadata motionPhotoMetadata;

  private int segmentLength;
  private int currentMarker;
  private long videoStartPosition;

  @Nullable private OffsetExtractorInput wrappedInput;
  @Nullable private ExtractorInput lastInput;

  /** Creates an instance. */
  public MotionPhotoExtractor() {
    scratch = new ParsableByteArray(6);
    videoStartPosition = C.POSITION_UNSET;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    int soi = readUnsignedShort(input);
    if (soi != MARKER_SOI) {
      return false;
    }

    currentMarker = readUnsignedShort(input);
    if (currentMarker == MARKER_APP0) {
      // Skip APP0 segment. It doesn't contain any useful information.
      skipSegment(input);
      currentMarker = readUnsignedShort(input);
    }

    if (currentMarker != MARKER_APP1) {
      return false;
    }

    // APP1 segment. The following byte array is used for MotionPhoto Extractor.
    //
    // Byte 1, Byte 2    => Segment length
    // Byte 3, Byte 4, Byte 5, Byte 6, Byte 7, Byte 8 => [E, x, i, f, 0x0, 0x0]

    // Skip Length.
    input.advancePeekPosition(2);
    scratch.reset(6);
    input.peekFully(scratch.getData(), /* offset= */ 0, 6);
    return scratch.readUnsignedInt() == EXIF_MAGIC
        && scratch.readUnsignedShort() == 0;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.extractorOutput = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    if (position == 0) {
      state = STATE_READ_MARKER;
      mp4Extractor = null;
    } else if (state == STATE_READ_VIDEO) {
      Assertions.checkNotNull(mp4Extractor).seek(position, timeUs);
    }
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    switch (state) {
      case STATE_READ_MARKER:
        readMarker(input);
        return 0;
      case STATE_READ_SEGMENT_LENGTH:
        readSegmentLength(input);
        return 0;
      case STATE_READ_APP1:
        readApp1Segment(input);
        return 0;
      case STATE_SEEK_VIDEO:
        return extractVideoIfValid(input, seekPosition);
      case STATE_READ_VIDEO:
        return extractVideo(input, seekPosition);
      case STATE_END:
        return RESULT_END_OF_INPUT;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void release() {
    if (mp4Extractor != null) {
      mp4Extractor.release();
    }
  }

  private int extractVideo(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    // Wrap the input so the MP4 extractor sees positions relative to the video start.
    if (wrappedInput == null || input != lastInput) {
      lastInput = input;
      wrappedInput = new OffsetExtractorInput(input, videoStartPosition);
    }

    OffsetExtractorInput videoInput = wrappedInput;
    int result =
        Assertions.checkNotNull(mp4Extractor)
            .read(videoInput, seekPosition);
    if (result == Extractor.RESULT_SEEK) {
      // Translate MP4 seek result (not in real world coordinates) to real-world coordinates.
      seekPosition.position += videoStartPosition;
    }
    return result;
  }

  private int extractVideoIfValid(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    if (input.getPosition() != videoStartPosition) {
      seekPosition.position = videoStartPosition;
      return Extractor.RESULT_SEEK;
    }

    extractVideoStart(input);
    return Extractor.RESULT_CONTINUE;
  }

  private void extractVideoStart(ExtractorInput input) throws IOException {
    // Without at least one more byte there is no video to extract.
    if (!input.peekFully(scratch.getData(), 0, 1, true)) {
      outputImageOnly();
      return;
    }

    input.resetPeekPosition();
    if (mp4Extractor == null) {
      mp4Extractor = new Mp4Extractor();
    }

    wrappedInput = new OffsetExtractorInput(input, videoStartPosition);
    if (!mp4Extractor.sniff(wrappedInput)) {
      outputImageOnly();
      return;
    }

    mp4Extractor.init(
        new StartOffsetExtractorOutput(videoStartPosition, Assertions.checkNotNull(extractorOutput)));
    startVideoExtraction();
  }

  private void startVideoExtraction() {
    outputMetadata(Assertions.checkNotNull(motionPhotoMetadata));
    state = STATE_READ_VIDEO;
  }

  private void readMarker(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.readFully(scratch.getData(), /* offset= */ 0, 2);
    currentMarker = scratch.readUnsignedShort();
    if (currentMarker == MARKER_SOS) {
      if (videoStartPosition != C.POSITION_UNSET) {
        state = STATE_SEEK_VIDEO;
      } else {
        outputImageOnly();
      }
    } else if ((currentMarker < 0xFFD0 || currentMarker > 0xFFD9) && currentMarker != 0xFF01) {
      state = STATE_READ_SEGMENT_LENGTH;
    }
  }

  private void readSegmentLength(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.readFully(scratch.getData(), /* offset= */ 0, 2);
     // Length includes itself so subtract 2
    segmentLength = scratch.readUnsignedShort() - 2;
    state = STATE_READ_APP1;
  }

  private void readApp1Segment(ExtractorInput input) throws IOException {
    if (currentMarker == MARKER_APP1) {
      ParsableByteArray payload = new ParsableByteArray(segmentLength);
      input.readFully(payload.getData(), 0, segmentLength);
      if (motionPhotoMetadata == null && EMPTY_STRING.equals(payload.readNullTerminatedString())) {
        @Nullable String xmpString = payload.readNullTerminatedString();
        if (xmpString != null) {
          motionPhotoMetadata = parseMotionPhotoMetadata(xmpString, input.getLength());
          if (motionPhotoMetadata != null) {
            videoStartPosition = motionPhotoMetadata.videoStartPosition;
          }
        }
      }
    } else {
      input.skipFully(segmentLength);
    }

    state = STATE_READ_MARKER;
  }

  private void outputImageOnly() {
    outputMetadata();
    Assertions.checkNotNull(extractorOutput).endTracks();
    extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
    state = STATE_END;
  }

  private void outputMetadata(Metadata.Entry... entries) {
    Assertions.checkNotNull(extractorOutput)
        .track(IMAGE_TRACK_ID, C.TRACK_TYPE_IMAGE)
        .format(new Format.Builder().setContainerMimeType("image/jpeg").setMetadata(new Metadata(entries)).build());
  }

  private int readUnsignedShort(
      ExtractorInput input)
      throws IOException {
    scratch.reset(2);
    input.peekFully(scratch.getData(), /* offset= */ 0, 2);
    return scratch.readUnsignedShort();
  }

  private void skipSegment(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.peekFully(scratch.getData(), /* offset= */ 0, 2);
    // Length includes itself so subtract 2
    input.advancePeekPosition(scratch.readUnsignedShort() - 2);
  }

  @Nullable
  private static MotionPhotoMetadata parseMotionPhotoMetadata(String xmpString, long footerStart)
      throws IOException {
    if (footerStart == C.LENGTH_UNSET) {
      // The length is not known, we cannot extract the motion photo video correctly.
      return null;
    }
    @Nullable MotionPhotoDescription description = MotionPhotoDescriptionParser.parse(xmpString);
    if (description == null) {
      return null;
    }
    return description.createMetadata(footerStart);
  }
}
