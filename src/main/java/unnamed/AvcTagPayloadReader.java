/*
 * Reads the video tag payloads of a tag-based stream and writes AVC samples to a track output.
 * parseHeader reads the frame type and codec from one header byte and rejects any codec but AVC.
 * The frame type it stores is used by the next parsePayload call, so headers and payloads must
 * alternate. parsePayload turns the first sequence header into a Format, then rewrites each later
 * frame's length-prefixed NAL units as start-code-prefixed sample data. After construction or
 * seek, frames are dropped until a keyframe arrives.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.video.AvcConfig;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class AvcTagPayloadReader extends TagPayloadReader {

  private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
  private static final int AVC_PACKET_TYPE_AVC_NALU = 1;

  private static final int VIDEO_FRAME_VIDEO_INFO = 5;

  private static final int VIDEO_CODEC_AVC = 7;

  private static final int VIDEO_FRAME_KEYFRAME = 1;

  /**
   * Holds the four-byte start code written before every NAL unit; its position is reset before
   * each write.
   */
  private final ParsableByteArray nalStartCode;
  /**
   * Big-endian scratch buffer for one NAL length, read back as an unsigned int.
   */
  private final ParsableByteArray nalLength;

  /**
   * Set by parseHeader and read by the following parsePayload call.
   */
  private int frameType;
  /**
   * Byte count of each NAL length prefix, taken from the parsed sequence header.
   */
  private int nalUnitLengthFieldLength;

  private boolean hasParsedSps;
  /**
   * False after construction and after seek, so non-keyframes are skipped until a keyframe has
   * been written.
   */
  private boolean hasOutputFrame;

  public AvcTagPayloadReader(TrackOutput output) {
    super(output);
    nalStartCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    nalLength = new ParsableByteArray(4);
  }

  @Override
  public boolean parseHeader(ParsableByteArray data) throws UnsupportedFormatException {
    int header = data.readUnsignedByte();
    // Example: header 0x17 gives frame type 1 (keyframe) and codec 7 (AVC); 0x27 gives frame type
    // 2 with codec 7.
    int frameType = (header >> 4) & 0x0F;
    int videoCodec = header & 0x0F;
    if (videoCodec != VIDEO_CODEC_AVC) {
      throw new UnsupportedFormatException(
          new StringBuilder(39).append("Video format not supported: ").append(videoCodec).toString());
    }

    this.frameType = frameType;

    // Returns false only for video info frames (type 5).
    return frameType != VIDEO_FRAME_VIDEO_INFO;
  }

  @Override
  public void seek() {
    hasOutputFrame = false;
  }

  @Override
  public boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException {
    int packetType = data.readUnsignedByte();
    int compositionOffset = data.readInt24();
    // The offset is scaled by 1000 to microseconds, so an offset of 40 adds 40,000 to timeUs.
    timeUs += compositionOffset * 1000L;

    // Only the first sequence header is parsed; later ones, and NAL packets arriving before any
    // header, fall through and return false.
    if (packetType == 0 && !hasParsedSps) {

      // Copies the remaining bytes into their own array so AvcConfig parses just the header.
      ParsableByteArray videoSequence = new ParsableByteArray(new byte[data.bytesLeft()]);
      data.readBytes(videoSequence.getData(), 0, data.bytesLeft());
      AvcConfig avcConfig = AvcConfig.parse(videoSequence);
      nalUnitLengthFieldLength = avcConfig.nalUnitLengthFieldLength;

      Format format =
          new Format.Builder()
              .setSampleMimeType("video/avc")
              .setCodecs(avcConfig.codecs)
              .setWidth(avcConfig.width)
              .setHeight(avcConfig.height)
              .setPixelWidthHeightRatio(avcConfig.pixelWidthHeightRatio)
              .setInitializationData(avcConfig.initializationData)
              .build();
      output.format(format);
      hasParsedSps = true;
      // Returns false because only a format, not a sample, was written.
      return false;
    } else if (packetType == 1 && hasParsedSps) {

      boolean keyframe = frameType == VIDEO_FRAME_KEYFRAME;

      if (!hasOutputFrame && !keyframe) {
        return false;
      }

      // Byte 3 is always overwritten by the length read, but with 1- or 2-byte fields the leading
      // bytes must stay zero; for example a 2-byte field 0x01 0x2C lands in bytes 2 and 3, giving
      // 00 00 01 2C, which is 300.
      byte[] data2 = nalLength.getData();
      data2[0] = 0;
      data2[1] = 0;
      data2[2] = 0;

      // NAL unit lengths are right-aligned into a 4-byte big-endian buffer.
      int nalUnitLengthFieldLengthDiff = 4 - nalUnitLengthFieldLength;

      int bytesWritten = 0;
      // Each pass handles one NAL unit, so two units of 300 and 20 bytes give a sample of 4 + 300
      // + 4 + 20 = 328 bytes.
      while (data.bytesLeft() > 0) {

        data.readBytes(nalLength.getData(), nalUnitLengthFieldLengthDiff, nalUnitLengthFieldLength);
        nalLength.setPosition(0);
        int naluLength = nalLength.readUnsignedIntToInt();

        nalStartCode.setPosition(0);
        output.sampleData(nalStartCode, 4);
        bytesWritten += 4;

        output.sampleData(data, naluLength);
        bytesWritten += naluLength;
      }
      // Flag 1 is ExoPlayer's key-frame buffer flag; the sample starts at offset 0 of the written
      // data and carries no encryption data.
      output.sampleMetadata(timeUs, keyframe ? 1 : 0, bytesWritten, 0, null);
      hasOutputFrame = true;
      return true;
    } else {
      return false;
    }
  }
}
