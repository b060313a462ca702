/*
 * Extracts AC-4 audio frames from a transport-stream elementary stream and writes them to one
 * audio track. consume runs a three-state machine: it scans for the two-byte sync word, collects a
 * 16-byte header, parses format, frame size and duration from it, then copies the rest of the
 * frame and emits sample metadata. createTracks must run before consume. packetStarted supplies
 * timestamps that advance by one frame duration per emitted sample. seek sends the machine back to
 * sync search.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import static unnamed.Checks.checkNotNull;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.MimeTypes;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import java.util.Objects;

/** Parses AC-4 frames and outputs data suitable for the AC-4 decoder from the input data. */
 public final class Ac4Reader implements ElementaryStreamReader {

     /**
      * Values of state, which consume switches on and advances in this order, wrapping back to
      * sync search after each complete frame.
      */
     private static final int STATE_FINDING_SYNC = 0;
     private static final int STATE_READING_HEADER = 1;
     private static final int STATE_READING_PAYLOAD = 2;

     @Nullable
     private final String language;

     /**
      * Wraps the same 16-byte array that headerBuffer exposes, so header bytes read into
      * headerBuffer are what Ac4Util parses from this bit reader.
      */
     private final ParsableBitArray bitArray;
     private final ParsableByteArray headerBuffer;

     private String formatId;
     private TrackOutput trackOutput;

     private int state;
     /**
      * Bytes of the current frame handled so far, counting the two sync bytes and the header, so
      * it is compared against both 16 and frameSize.
      */
     private int bytesRead;

     /**
      * Kept across consume calls so a 0xAC that ends one chunk can pair with a second sync byte at
      * the start of the next.
      */
     private boolean foundSyncByte;
     private boolean hasSyncFrameFlag;

     /**
      * Total frame length from the header, including the 16 header bytes already written as sample
      * data.
      */
     private int frameSize;

     private long sampleDurationUs;

     private Format format;

     /**
      * Timestamp for the next emitted sample, or C.TIME_UNSET, in which case frames are written
      * without sample metadata.
      */
     private long pesTimeUs;

     /** Constructs a new reader for AC-4 elementary streams. */
     public Ac4Reader() {
         this(null);
     }

     /**
      * @param language Track language.
      */
     public Ac4Reader(@Nullable String language) {
         bitArray = new ParsableBitArray(new byte[16]);
         headerBuffer = new ParsableByteArray(bitArray.data);
         state = STATE_FINDING_SYNC;
         bytesRead = 0;
         foundSyncByte = false;
         hasSyncFrameFlag = false;
         pesTimeUs = C.TIME_UNSET;
         this.language = language;
     }

     @Override
     public void seek() {
         // Discards any partial frame or half-matched sync word so parsing restarts cleanly at the
         // new position.
         state = STATE_FINDING_SYNC;
         bytesRead = 0;
         foundSyncByte = false;
         hasSyncFrameFlag = false;
         pesTimeUs = C.TIME_UNSET;
     }

     @Override
     public void packetStarted(long pesTimeUs, int flags) {
         // An unset time keeps the running value, which consume has already advanced past the
         // previous frame.
         if (pesTimeUs != C.TIME_UNSET) {
             this.pesTimeUs = pesTimeUs;
         }
     }

     @Override
     public void packetFinished() {
         // Do nothing.
     }

     @Override
     public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
         // A new id must be generated before getFormatId and getTrackId are read.
         idGenerator.generateNewId();
         formatId = idGenerator.getFormatId();
         trackOutput = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_AUDIO);
     }

     @Override
     public void consume(ParsableByteArray data) {
         checkNotNull(trackOutput); // Asserts that createTracks has been called.
         while (data.bytesLeft() > 0) {
             switch (state) {
                 case STATE_FINDING_SYNC:
                     if (findSync(data)) {
                         state = STATE_READING_HEADER;
                         // findSync consumed the sync word, so it is written back at offsets 0 and
                         // 1 to keep the header complete for parsing and output.
                         headerBuffer.getData()[0] = (byte) 0xAC;
                         headerBuffer.getData()[1] = (byte) (hasSyncFrameFlag ? 65 : 64);
                         bytesRead = 2;
                     }
                     break;

                 case STATE_READING_HEADER:
                     if (readToBuffer(data, headerBuffer.getData(), 16)) {
                         outputFormat();
                         headerBuffer.setPosition(0);
                         // The header is sent as sample data too, so each sample holds the whole
                         // frame that the decoder expects.
                         trackOutput.sampleData(headerBuffer, 16);
                         state = STATE_READING_PAYLOAD;
                     }
                     break;

                 case STATE_READING_PAYLOAD:
                     // Reads up to the end of the frame, e.g. with frameSize 1000 and bytesRead
                     // 16, at most 984 bytes, fewer if this chunk ends first.
                     int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
                     trackOutput.sampleData(data, bytesToRead);
                     bytesRead += bytesToRead;
                     if (bytesRead == frameSize) {
                         // Metadata size is frameSize because the header and all payload chunks
                         // were appended for this frame.
                         if (pesTimeUs != C.TIME_UNSET) {
                             trackOutput.sampleMetadata(
                                     pesTimeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
                             pesTimeUs += sampleDurationUs;
                         }
                         state = STATE_FINDING_SYNC;
                     }
                     break;
             }
         }
     }

     /** Attempts to locate the start of the next frame. */
     private boolean findSync(ParsableByteArray pesBuffer) {
         // Needs 0xAC followed by 64 or 65; a second 0xAC is kept as a new first byte so the
         // sequence AC AC 40 still matches.
         while (pesBuffer.bytesLeft() > 0) {
             if (!foundSyncByte) {
                 foundSyncByte = pesBuffer.readUnsignedByte() == 0xAC;
                 continue;
             }

             int secondByte = pesBuffer.readUnsignedByte();
             foundSyncByte = secondByte == 0xAC;
             if (secondByte == 64) {
                 hasSyncFrameFlag = false;
                 return true;
             }
             if (secondByte == 65) {
                 hasSyncFrameFlag = true;
                 return true;
             }
         }
         return false;
     }

     @RequiresNonNull("output")
     private void outputFormat() {
         bitArray.setPosition(0);
         // Reads from the start of the shared 16-byte array that readToBuffer just filled.
         Ac4Util.SyncFrameInfo frameSyncInfo = Ac4Util.parseAc4SyncframeInfo(bitArray);
         // A new Format is built and sent only when channel count or sample rate changes, or on
         // the first frame.
         if (format == null
                 || frameSyncInfo.channelCount != format.channelCount
                 || frameSyncInfo.sampleRate != format.sampleRate
                 || !Objects.equals(MimeTypes.AUDIO_AC4, format.sampleMimeType)) {
             format =
                     new Format.Builder()
                             .setId(formatId)
                             .setSampleMimeType(MimeTypes.AUDIO_AC4)
                             .setChannelCount(frameSyncInfo.channelCount)
                             .setSampleRate(frameSyncInfo.sampleRate)
                             .setLanguage(language)
                             .build();
             trackOutput.format(format);
         }
         frameSize = frameSyncInfo.frameSize;
         // Integer division in microseconds: 2048 samples at 48000 Hz gives 2048000000 / 48000 =
         // 42666.
         sampleDurationUs = (C.MICROS_PER_SECOND * frameSyncInfo.sampleCount) / format.sampleRate;
     }

     /**
      * Reads bytes into {@code target}. If the requested number of bytes are read, {@code bytesRead}
      * is incremented by the number of bytes read and {@code true} is returned. If the requested
      * number of bytes have not been read, {@code bytesRead} is incremented by the number of bytes
      * left in {@code source} and {@code false} is returned.
      *
      * @param source The source from which to read.
      * @param target The target into which data is read.
      * @param targetLength The target length of the read.
      * @return Whether the target length has been reached.
      */
     private boolean readToBuffer(ParsableByteArray source, byte[] target, int targetLength) {
         // Resumes at bytesRead, so a header split across chunks is filled piece by piece until 16
         // bytes are held.
         int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
         source.readBytes(target, bytesRead, bytesToRead);
         bytesRead += bytesToRead;
         return bytesRead == targetLength;
     }
 }
