/*
 * Turns a byte stream of LATM-framed AAC audio into samples and a format on one audio track.
 * consume runs a byte-level state machine that finds a two-byte sync pattern, reads a 13-bit frame
 * length, and gathers that many bytes into a shared buffer, possibly across several calls. Each
 * complete frame goes to parsePayload. That method parses an inline StreamMuxConfig when one is
 * present, emitting a Format when it changes, then reads the payload length and hands the audio
 * bytes to the track. createTracks must run before consume. Timestamps come from packetStarted and
 * advance by one 1024-sample frame duration for each timed frame written.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous LATM/AAC byte stream and extracts individual frames.
 */
public final class AacLatmReader implements ElementaryStreamReader {

  private static final int STATE_FIND_FIRST_BYTE = 0;
  private static final int STATE_FIND_SECOND_BYTE = 1;
  private static final int STATE_READ_HEADER = 2;
  private static final int STATE_READ_DATA = 3;
  private static final int DEFAULT_BUFFER_SIZE = 1024;

  /**
   * The second sync byte must have all three of these bits set, and its remaining five bits become
   * the high part of the frame size.
   */
  private static final int SYNC_HEADER_BITS = 0xe0; // 224
  private static final int SYNC_BYTE_FIRST = 0x56; // 86

  @Nullable private final String language;

  /**
   * Both wrap one byte array: frame bytes are copied in through bitArray.data and handed to the
   * track through pesBuffer, so resizeBuffers must reset both onto the same new array.
   */
  private final ParsableByteArray pesBuffer;
  private final ParsableBitArray bitArray;

  private String formatId;
  private TrackOutput output;

  private int state;
  private int frameSize;
  private int syncHeaderByte;
  /**
   * Counts payload bytes copied so far for the current frame, which lets one frame span several
   * consume calls.
   */
  private int bytesRead;

  // Whether a StreamMuxConfig has been parsed
  private boolean seenStreamMuxConfig;

  // Parsed from StreamMuxConfig
  private int channelCount;
  private int sampleRate;
  private int frameLengthType;
  private int audioMuxVersion;
  private int subframeCount;

  // Used to generate synthetic timing based on the sample rate;
  private long sampleDurationUs;
  /**
   * Stays TIME_UNSET until a PES packet brings a timestamp; after that each written frame takes
   * this value and then advances it by sampleDurationUs.
   */
  private long pendingTimeUs;

  // Total length of the extra metadata
  private long otherDataLenBits;
  // Whether there is extra metadata in the payload
  private boolean otherDataPresent;
  // Codecs string
  @Nullable private String codecs;
  /**
   * Last format sent to the output, compared with equals so an unchanged config is not sent again;
   * seek does not clear it.
   */
  private Format format;

  /**
   * @param language The language code of the audio stream. May be null.
   */
  public AacLatmReader(@Nullable String language) {
    this.language = language;
    pesBuffer = new ParsableByteArray(DEFAULT_BUFFER_SIZE);
    bitArray = new ParsableBitArray(pesBuffer.getData());
    pendingTimeUs = C.TIME_UNSET;
  }

  @Override
  public void packetFinished() {}

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // The flags are ignored.
    if (pesTimeUs != C.TIME_UNSET) {
      // Only a known time replaces the pending one, so packets without a timestamp keep the
      // synthetic time running from the last frame.
      pendingTimeUs = pesTimeUs;
    }
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    // generateNewId must come before getTrackId and getFormatId.
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_AUDIO);
    formatId = idGenerator.getFormatId();
  }

  @Override
  public void consume(ParsableByteArray data) throws ParserException {
    // Fails if createTracks has not been called yet.
    Assertions.checkStateNotNull(output);

    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FIND_FIRST_BYTE:
          if (data.readUnsignedByte() == SYNC_BYTE_FIRST) {
            // Any byte other than 0x56 is dropped while searching, so junk before a frame is
            // skipped.
            state = STATE_FIND_SECOND_BYTE;
          }
          break;
        case STATE_FIND_SECOND_BYTE:
          int secondByte = data.readUnsignedByte();
          if ((secondByte & SYNC_HEADER_BITS) == SYNC_HEADER_BITS) {
            syncHeaderByte = secondByte;
            state = STATE_READ_HEADER;
          } else {
            // This may be a first byte of syncword, so stay in the state of finding first byte.
            state = (secondByte == SYNC_BYTE_FIRST) ? STATE_FIND_SECOND_BYTE : STATE_FIND_FIRST_BYTE;
          }
          break;
        case STATE_READ_HEADER:
          // Example: bytes 0x56 0xE1 0x23 give (0x01 << 8) | 0x23 = 291 bytes; the largest
          // possible size is 8191.
          frameSize = ((syncHeaderByte & ~SYNC_HEADER_BITS) << 8) | data.readUnsignedByte();
          // The buffer only grows, starting at 1024 bytes, and its old contents are not needed
          // because each frame is copied in from offset 0.
          if (frameSize > pesBuffer.getData().length) {
            resizeBuffers(frameSize);
          }
          bytesRead = 0;
          state = STATE_READ_DATA;
          break;
        case STATE_READ_DATA:
          // Takes whatever is available up to the end of the frame; the rest arrives in later
          // calls.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          data.readBytes(bitArray.data, bytesRead, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // The frame was stored from byte 0, so parsing starts at bit 0.
            bitArray.setPosition(0);
            parsePayload(bitArray);
            state = STATE_FIND_FIRST_BYTE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void seek() {
    state = STATE_FIND_FIRST_BYTE;
    pendingTimeUs = C.TIME_UNSET;
    // Clearing this makes parsePayload drop frames until the stream sends a config again.
    seenStreamMuxConfig = false;
  }

  @RequiresNonNull("output")
  private void parsePayload(ParsableBitArray data) throws ParserException {
    // A 0 bit means a StreamMuxConfig precedes the frame in this payload; a 1 bit means the last
    // parsed one is reused.
    if (!data.readBit()) {
      seenStreamMuxConfig = true;
      parseStreamMuxConfig(data);
    } else if (!seenStreamMuxConfig) {
      return; // Cannot parse frames until stream config is known
    }

    if (audioMuxVersion != 0) {
      throw ParserException.createForMalformedContainer(null, /* cause= */ null);
    }
    if (subframeCount != 0) {
      throw ParserException.createForMalformedContainer(null, /* cause= */ null);
    }

    int muxLengthBytes = readPayloadLength(data);
    writeAudioFrame(data, muxLengthBytes);

    if (otherDataPresent) {
      // The extra "otherData" bits are discarded.
      data.skipBits((int) otherDataLenBits);
    }
  }

  @RequiresNonNull("output")
  private void parseStreamMuxConfig(ParsableBitArray data) throws ParserException {
    // # AudioMuxElement(muxConfigPresent = 1)
    int useSameStreamMux = data.readBits(1);
    // The first bit read decides whether a version bit follows; when it is 0 the version is taken
    // as 0.
    audioMuxVersion = (useSameStreamMux == 1) ? data.readBits(1) : 0;

    if (audioMuxVersion != 0) {
      // audioMuxVersionA is not supported.
      throw ParserException.createForMalformedContainer(null, /* cause= */ null);
    }

    // This is the part of StreamMuxConfig we are interested in.
    if (useSameStreamMux == 1) {
      // This value is read only to move past it and is discarded.
      readLatmValue(data);
    }

    // This bit must be 1, otherwise the stream is rejected.
    if (!data.readBit()) {
      throw ParserException.createForMalformedContainer(null, /* cause= */ null);
    }

    // Must be 0, as parsePayload checks; numPrograms and numLayers must also be 0.
    subframeCount = data.readBits(6);
    int numPrograms = data.readBits(4);
    int numLayers = data.readBits(3);

    if (numPrograms != 0 || numLayers != 0) {
      // Only simple single program/layer units are supported.
      throw ParserException.createForMalformedContainer(null, /* cause= */ null);
    }

    // # audioMuxVersionA == 0
    if (useSameStreamMux == 0) {
      // The config is parsed once to learn its length and the fields, then re-read from the same
      // position as raw bytes; for example 13 bits become (13 + 7) / 8 = 2 bytes, the last one
      // partly filled.
      int initialPosition = data.getPosition();
      int bitsRead = readAudioSpecificConfig(data);
      data.setPosition(initialPosition);
      byte[] codecConfigData = new byte[(bitsRead + 7) / 8];
      data.readBits(codecConfigData, 0, bitsRead);
      Format format =
          new Format.Builder()
              .setId(formatId)
              .setSampleMimeType(MimeTypes.AUDIO_AAC)
              .setCodecs(codecs)
              .setChannelCount(channelCount)
              .setSampleRate(sampleRate)
              .setInitializationData(Collections.singletonList(codecConfigData))
              .setLanguage(language)
              .build();

      if (!format.equals(this.format)) {
        this.format = format;
        // Duration of one 1024-sample frame; at 44100 Hz this is 1024000000 / 44100 = 23219
        // microseconds after truncation.
        sampleDurationUs = (C.MICROS_PER_SECOND * 1024) / format.sampleRate;
        output.format(format);
      }
    } else {
      // The config may have extra data appended, skip any extra bits after that.
      int ascLen = (int) readLatmValue(data);
      int bitsRead = readAudioSpecificConfig(data);
      // Example: a declared length of 20 bits with 16 bits parsed skips the remaining 4. This path
      // updates the sample rate and codec fields but emits no new Format.
      data.skipBits(ascLen - bitsRead);
    }

    readFrameLengthType(data);

    otherDataPresent = data.readBit();
    otherDataLenBits = 0;

    if (otherDataPresent) {
      if (useSameStreamMux == 1) {
        otherDataLenBits = readLatmValue(data);
      } else {
        boolean otherDataLenEsc;
        do {
          otherDataLenEsc = data.readBit();
          // Each step shifts the total left by 8 and adds the next byte while the escape bit was
          // 1; escape 1 with 0x01, then escape 0 with 0x20, gives 256 + 32 = 288 bits.
          otherDataLenBits = (otherDataLenBits << 8) + data.readBits(8);
        } while (otherDataLenEsc);
      }
    }

    if (data.readBit()) {
      data.skipBits(8); // crc_check
    }
  }

  private int readAudioSpecificConfig(ParsableBitArray data) throws ParserException {
    // Holds bits left, not a position; the difference before and after gives the bits the config
    // consumed.
    int initialPosition = data.bitsLeft();
    AacUtil.Config config = AacUtil.parseAudioSpecificConfig(data, true);
    this.codecs = config.codecs;
    this.sampleRate = config.sampleRateHz;
    this.channelCount = config.channelCount;
    return initialPosition - data.bitsLeft();
  }

  @RequiresNonNull("output")
  private void writeAudioFrame(ParsableBitArray data, int frameLength) {
    // If the frame data is byte aligned it is read in place, otherwise it is copied to the start
    // of pesBuffer.
    int offsetBits = data.getPosition();
    // The payload lies in the same array pesBuffer wraps, so a byte-aligned frame needs no copy.
    if ((offsetBits & 7) == 0) {
      pesBuffer.setPosition(offsetBits >> 3);
    } else {
      // An unaligned frame is shifted to byte 0 of the shared array, ahead of its own source bits.
      data.readBits(pesBuffer.getData(), 0, frameLength * 8);
      pesBuffer.setPosition(0);
    }

    output.sampleData(pesBuffer, frameLength);

    // This implementation increments timestamps by a fixed time value based on the sampling
    // frequency.
    if (pendingTimeUs != C.TIME_UNSET) {
      // Each frame is marked as a key frame, and metadata is written only once a timestamp is
      // known.
      output.sampleMetadata(
          pendingTimeUs, C.BUFFER_FLAG_KEY_FRAME, frameLength, 0, /* cryptoData= */ null);
      pendingTimeUs += sampleDurationUs;
    }
  }

  private int readPayloadLength(ParsableBitArray data) throws ParserException {
    // PayloadLengthInfo
    int chunkByte;
    int payloadLength = 0;
    if (frameLengthType == 0) {
      // Length bytes are summed while each equals 255; 255, 255, 10 gives 520, and a first byte of
      // 0 gives 0.
      do {
        chunkByte = data.readBits(8);
        payloadLength += chunkByte;
      } while (chunkByte == 255);

      return payloadLength;
    } else {
      // Only frameLengthType 0 is supported.
      throw ParserException.createForMalformedContainer(null, /* cause= */ null);
    }
  }

  private void readFrameLengthType(ParsableBitArray data) {
    frameLengthType = data.readBits(3);
    // Each type is followed by a field of a fixed width that is skipped; type 2 is rejected, and
    // any type other than 0 later fails in readPayloadLength.
    switch (frameLengthType) {
      case 0:
        data.skipBits(8);
        break;
      case 1:
        data.skipBits(9);
        break;
      case 3:
      case 4:
      case 5:
        data.skipBits(6);
        break;
      case 6:
      case 7:
        data.skipBits(1);
        break;
      default:
        throw new IllegalStateException();
    }
  }

  private static long readLatmValue(ParsableBitArray data) {
    int bytesForValue = data.readBits(2);
    // Two bits choose 1 to 4 bytes; for example 01 reads a 16-bit value and 11 reads 32 bits.
    return data.readBits((bytesForValue + 1) * 8);
  }

  private void resizeBuffers(int newSize) {
    pesBuffer.reset(newSize);
    bitArray.reset(pesBuffer.getData());
  }
}
