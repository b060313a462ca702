/*
 * Parses Vorbis audio packets for a packet stream reader. readHeaders receives the identification,
 * comment and setup header packets in turn; parseSetup keeps the first two and, on the third,
 * builds a VorbisSetup, from which an audio/vorbis Format is published. Next, getPacketGranule
 * works out each audio packet's sample count from its block size and the previous packet's, and
 * appends that count to the packet. reset and onSeek clear or reseed this per-stream state.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil.CommentHeader;
import com.google.android.exoplayer2.extractor.VorbisUtil.Mode;
import com.google.android.exoplayer2.extractor.VorbisUtil.VorbisIdHeader;

public final class VorbisReader extends PacketStreamReader {

  @Nullable private VorbisSetup vorbisSetup;
  @Nullable private VorbisIdHeader idHeader;
  @Nullable private CommentHeader commentHeader;
  private int previousBlockSize;
  private boolean hasSeenPacket;

  public static boolean verifyIdHeader(ParsableByteArray data) {
    try {
      // Checks the capture pattern for header type 1 (identification); a ParserException means the
      // data is not Vorbis and is reported as false.
      return VorbisUtil.verifyVorbisHeaderCapturePattern(1, data, true);
    } catch (ParserException e) {
      return false;
    }
  }

  @EnsuresNonNullIf(expression = "#3.format", result = false)
  @Override
  public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
      throws IOException {
    // Once the setup is parsed, later calls return false, which here means the format in setupData
    // is already set.
    if (vorbisSetup != null) {
      // Header already parsed.
      Assertions.checkNotNull(setupData.format);
      return false;
    }

    vorbisSetup = parseSetup(packet);
    // Returning true while the setup is still null asks for the next header packet.
    if (vorbisSetup == null) {
      return true;
    }
    VorbisIdHeader idHeader = vorbisSetup.idHeader;
    // The initialization data holds the identification header bytes first and then the raw setup
    // header bytes.
    ArrayList<byte[]> initializationData = new ArrayList<>();
    initializationData.add(idHeader.data);
    initializationData.add(vorbisSetup.setupHeaderData);
    setupData.
        format =
        new Format.Builder()
            .setSampleMimeType("audio/vorbis")
            .setAverageBitrate(idHeader.bitrateNominal)
            .setPeakBitrate(idHeader.bitrateMaximum)
            .setChannelCount(idHeader.channels)
            .setSampleRate(idHeader.sampleRate)
            .setInitializationData(initializationData)
            .build();
    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    // With headerData true, the parsed headers are dropped so the next readHeaders parses all
    // three again; otherwise only the per-packet state is cleared.
    if (headerData) {
      vorbisSetup = null;
      idHeader = null;
      commentHeader = null;
    }
    previousBlockSize = 0;
    hasSeenPacket = false;
  }

  @Override
  public long getPacketGranule(ParsableByteArray packet) {
    byte[] packetData = packet.getData();
    // A set low bit in the first byte marks a header packet, which adds no samples, so -1 is
    // returned.
    if ((packetData[0] & 0x01) == 1) {
      return -1;
    }

    // Determine the number of samples contributed by the next Vorbis packet.
    int packetBlockSize = getBlockSize(packet.getData()[0], Assertions.checkStateNotNull(vorbisSetup));
    // The first packet adds 0 because it has no previous block to overlap; after that, a previous
    // size of 256 and a current size of 2048 give (256 + 2048) / 4 = 576.
    long samplesInNextPacket =
        hasSeenPacket ? (previousBlockSize + packetBlockSize) / 4 : 0;
    // The count is appended to the packet's end before the block size is stored for the next call.
    writeSampleCount(packet, samplesInNextPacket);

    hasSeenPacket = true;
    previousBlockSize = packetBlockSize;

    return samplesInNextPacket;
  }

  @VisibleForTesting
  @Nullable
  public VorbisSetup parseSetup(ParsableByteArray scratch) throws IOException {
    // The first two calls store the identification and comment headers and return null; only the
    // third call, with both stored, builds the setup.
    if (idHeader == null) {
      idHeader = VorbisUtil.readVorbisIdentificationHeader(scratch);
      return null;
    } else if (commentHeader == null) {
      commentHeader = VorbisUtil.readVorbisCommentHeader(scratch);
      return null;
    }

    // The whole setup packet is copied from offset 0 before readVorbisModes moves the read
    // position, so the raw bytes stay intact for the initialization data.
    byte[] data = new byte[scratch.limit()];
    System.arraycopy(scratch.getData(), 0, data, 0, scratch.limit());

    Mode[] modes = VorbisUtil.readVorbisModes(scratch, idHeader.channels);
    // The number of bits that encode a mode index: with 2 modes, iLog(1) gives 1 bit.
    int iLogModes = VorbisUtil.iLog(modes.length - 1);
    return new VorbisSetup(idHeader, commentHeader, data, modes, iLogModes);
  }

  @Override
  public void onSeek(long currentGranule) {
    super.onSeek(currentGranule);
    // A seek to granule 0 acts as a fresh start with no previous packet; any other target takes
    // the previous block to be the short size blockSize0.
    hasSeenPacket = currentGranule != 0;
    previousBlockSize = idHeader != null ? idHeader.blockSize0 : 0;
  }

  private static int getBlockSize(byte firstByteOfAudioPacket, VorbisSetup vorbisSetup) {
    // The mode number is read from the bits just above bit 0 (the packet-type bit), and that
    // mode's blockFlag picks the long or short block size.
    if (!vorbisSetup.modes[
        (readBits(firstByteOfAudioPacket, vorbisSetup.logModes, 1))].
        blockFlag) {
      return vorbisSetup.idHeader.blockSize0;
    } else {
      return vorbisSetup.idHeader.blockSize1;
    }
  }

  @VisibleForTesting
  public static void writeSampleCount(ParsableByteArray buffer, long samples) {
    // Grows the visible data by 4 bytes, copying into a larger array only when the capacity is too
    // small.
    if (buffer.capacity() < buffer.limit() + 4) {
      buffer.reset(Arrays.copyOf(buffer.getData(), buffer.limit() + 4));
    } else {
      buffer.setLimit(buffer.limit() + 4);
    }
    byte[] data = buffer.getData();
    // Stores the low 32 bits little-endian: 576 (0x240) becomes 0x40, 0x02, 0x00, 0x00.
    data[buffer.limit() - 4] = (byte) (samples & 0xFF);
    data[buffer.limit() - 3] = (byte) ((samples >>> 8) & 0xFF);
    data[buffer.limit() - 2] = (byte) ((samples >>> 16) & 0xFF);
    data[buffer.limit() - 1] = (byte) ((samples >>> 24) & 0xFF);
  }

  @VisibleForTesting
  public static int readBits(byte src, int length, int leastSignificantBitIndex) {
    // The mask keeps only length bits, which also clears the sign bits shifted in from a negative
    // byte: src 6, length 1 and index 1 give (6 >> 1) & 1 = 1.
    return (src >> leastSignificantBitIndex)
        & (255 >>> (8 - length));
  }

  /**
   * Holds the parsed identification and comment headers, the raw setup packet bytes, the modes and
   * the bit width of a mode number.
   */
  public static final class VorbisSetup {

    public final VorbisIdHeader idHeader;
    public final CommentHeader commentHeader;
    public final byte[] setupHeaderData;
    public final Mode[] modes;
    public final int logModes;

    public VorbisSetup(
        VorbisIdHeader idHeader,
        CommentHeader commentHeader,
        byte[] setupHeaderData,
        Mode[] modes,
        int iLogModes) {
      this.idHeader = idHeader;
      this.commentHeader = commentHeader;
      this.setupHeaderData = setupHeaderData;
      this.modes = modes;
      this.logModes = iLogModes;
    }
  }
}
