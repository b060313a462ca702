/*
 * Decodes bitmap subtitle data into a list of cues. The input is first zlib-inflated when it
 * starts with 0x78, then split into segments of a tag and a length. Palette, object and
 * presentation segments accumulate in a CueBuilder until an end segment turns them into one bitmap
 * cue. The decoder reuses its buffers, Inflater and builder across calls, so one instance must not
 * decode two samples at once. CueBuilder converts YCrCb palette entries to ARGB, gathers
 * run-length encoded object fragments, and expands them into a Bitmap placed relative to the
 * presentation plane.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.text.Subtitle;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class PgsDecoder extends SubtitleDecoderBase {

    private static final int SEGMENT_OBJECT = 0x15;      // 21
    private static final int SEGMENT_PALETTE = 0x14;     // 20
    private static final int SEGMENT_END = 0x80;         // 128
    private static final int SEGMENT_PRESENTATION = 0x16; // 22
    private static final byte ZLIB_HEADER = (byte) 0x78;

    @Nullable
    private Inflater inflater;
    private final ParsableByteArray inputBuffer = new ParsableByteArray();
    private final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    private final CueBuilder cueBuilder = new CueBuilder();

    public PgsDecoder() {
        super("PgsDecoder");
    }

    private void inflateSection(ParsableByteArray buffer) {
        if (buffer.bytesLeft() > 0) {
            // peekUnsignedByte does not advance the buffer. If the first byte is not 0x78, or
            // inflation fails, parsing starts unchanged from the original first byte.
            if (buffer.peekUnsignedByte() == ZLIB_HEADER) { // 0x78
                // The Inflater is created on the first compressed input and reused for later ones.
                if (inflater == null) {
                    inflater = new Inflater();
                }
                if (Util.inflate(buffer, inflatedBuffer, inflater)) {
                    // On success the input buffer is repointed at the inflated bytes, so segment
                    // parsing reads decompressed data.
                    buffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
                }
            }
        }
    }

    @Nullable
    private static Cue readCue(ParsableByteArray buffer, CueBuilder cueBuilder) {
        int limit = buffer.limit();
        // Each segment is one tag byte, a two-byte big-endian length, and that many payload bytes.
        // The caller guarantees the three header bytes remain.
        int tag = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();
        int nextPosition = buffer.getPosition() + segmentLength;

        Cue cue = null;
        // A segment that overruns the data ends parsing. Example: limit 100, position 13 after the
        // header, length 95 gives nextPosition 108 > 100, so the buffer jumps to its limit and the
        // decode loop stops.
        if (nextPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }

        switch (tag) {
            case SEGMENT_PALETTE:
                CueBuilder.parsePaletteAt(cueBuilder, buffer, segmentLength);
                break;
            case SEGMENT_OBJECT:
                CueBuilder.parseObjectDataAt(cueBuilder, buffer, segmentLength);
                break;
            case SEGMENT_PRESENTATION:
                CueBuilder.parseDimensionsAt(cueBuilder, buffer, segmentLength);
                break;
            // An end segment turns everything gathered since the last reset into one cue, or null
            // when something is missing, and clears the builder for the next set.
            case SEGMENT_END:
                cue = cueBuilder.buildCue();
                cueBuilder.reset();
                break;
            default:
                // Ignore
                break;
        }

        // The position is forced to the segment end whatever the parser consumed, so short,
        // skipped or unknown segments never misalign the next header.
        buffer.setPosition(nextPosition);
        return cue;
    }

    @Override
    public Subtitle decodeSubtitle(byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
        inputBuffer.reset(bytes, length);
        inflateSection(inputBuffer);
        // The builder is reset for each sample, so partial data from an earlier call never leaks
        // into this one.
        cueBuilder.reset();

        List<Cue> cues = new ArrayList<>();
        // Fewer than three bytes cannot hold a segment header, so such trailing bytes are ignored.
        while (inputBuffer.bytesLeft() >= 3) {
            Cue cue = readCue(inputBuffer, cueBuilder);
            if (cue != null) {
                cues.add(cue);
            }
        }

        return new StaticCueSubtitle(Collections.unmodifiableList(cues));
    }

    public static final class CueBuilder {
        private final ParsableByteArray rleBuffer = new ParsableByteArray();
        /**
         * Holds 256 ARGB colours indexed by the entry id byte of the palette segment; the RLE
         * pixel data refers to these indices.
         */
        private final int[] colorPalette = new int[256];

        private int planeWidth;
        private int planeHeight;
        private int horizontalOffset;
        private int verticalOffset;
        private int bitmapWidth;
        private int bitmapHeight;
        private boolean hasPalette;

        private void parsePalette(ParsableByteArray buffer, int paletteLength) {
            // A palette segment is two leading bytes plus five bytes per entry, so its length
            // modulo 5 must be 2. Otherwise the segment is ignored and the previous palette kept.
            // Example: length 17 gives 17 % 5 = 2 and 17 / 5 = 3 entries.
            if (paletteLength % 5 == 2) {
                buffer.skipBytes(2); // skip two bytes
                // Clearing first leaves every index this segment does not list as 0, fully
                // transparent.
                Arrays.fill(colorPalette, 0);

                int entries = paletteLength / 5;
                for (int i = 0; i < entries; i++) {
                    int index = buffer.readUnsignedByte();
                    int y = buffer.readUnsignedByte();
                    int cr = buffer.readUnsignedByte();
                    int cb = buffer.readUnsignedByte();
                    int alpha = buffer.readUnsignedByte();

                    double yValue = y;
                    double crDiff = cr - 128;
                    double cbDiff = cb - 128;

                    // Full-range BT.601 YCrCb-to-RGB conversion, with Cr and Cb centred on 128 and
                    // each channel clamped to 0..255. Example: y=128, cr=128, cb=128 gives grey
                    // 128,128,128.
                    int r = Util.constrainValue((int) (yValue + 1.402 * crDiff), 0, 255);
                    int g = Util.constrainValue((int) (yValue - 0.34414 * cbDiff - 0.71414 * crDiff), 0, 255);
                    int bChannel = Util.constrainValue((int) (yValue + 1.772 * cbDiff), 0, 255);

                    // The alpha byte goes in the top eight bits, giving the ARGB_8888 layout that
                    // buildCue passes to Bitmap.createBitmap.
                    colorPalette[index] = (alpha << 24) | (r << 16) | (g << 8) | bChannel;
                }
                hasPalette = true;
            }
        }
        public static void parsePaletteAt(CueBuilder b, ParsableByteArray buf, int len) { b.parsePalette(buf, len); }

        private void parseDimensions(ParsableByteArray buffer, int segmentLength) {
            // Needs 19 bytes: plane width and height (4), 11 skipped bytes, then the two 2-byte
            // offsets (4).
            if (segmentLength < 19) {
                return;
            }
            planeWidth = buffer.readUnsignedShort();
            planeHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11); // skip
            horizontalOffset = buffer.readUnsignedShort();
            verticalOffset = buffer.readUnsignedShort();
        }
        public static void parseDimensionsAt(CueBuilder b, ParsableByteArray buf, int len) { b.parseDimensions(buf, len); }

        private void parseObjectData(ParsableByteArray buffer, int segmentLength) {
            if (segmentLength < 4) {
                return;
            }
            // Skips three bytes to reach the sequence flag byte, whose top bit marks the first
            // fragment of an object.
            buffer.skipBytes(3);

            boolean isFirst = (buffer.readUnsignedByte() & 0x80) != 0;
            int remaining = segmentLength - 4;

            if (isFirst) {
                // A first fragment also carries a 3-byte data length plus 2-byte width and height,
                // which accounts for the seven bytes checked here.
                if (remaining < 7) {
                    return;
                }
                int sectionLength = buffer.readUnsignedInt24();
                if (sectionLength < 4) {
                    return;
                }
                bitmapWidth = buffer.readUnsignedShort();
                bitmapHeight = buffer.readUnsignedShort();
                // sectionLength includes the four width and height bytes, so the RLE buffer is
                // sized sectionLength - 4; for example, 1004 gives a 1000-byte buffer. Later
                // fragments append at the buffer's position until it reaches the limit, and any
                // excess bytes are left unread.
                rleBuffer.reset(sectionLength - 4);
                remaining -= 7;
            }

            int pos = rleBuffer.getPosition();
            int lim = rleBuffer.limit();
            if (pos < lim && remaining > 0) {
                int toCopy = Math.min(remaining, lim - pos);
                buffer.readBytes(rleBuffer.getData(), pos, toCopy);
                rleBuffer.setPosition(pos + toCopy);
            }
        }
        public static void parseObjectDataAt(CueBuilder b, ParsableByteArray buf, int len) { b.parseObjectData(buf, len); }

        public void reset() {
            planeWidth = 0;
            planeHeight = 0;
            horizontalOffset = 0;
            verticalOffset = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            rleBuffer.reset(0);
            hasPalette = false;
        }

        @Nullable
        public Cue buildCue() {
            // A cue is built only once dimensions, a palette and a complete object are all
            // present. The RLE position equals its limit only after every fragment has arrived.
            if (planeWidth == 0 || planeHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0 ||
                    rleBuffer.limit() == 0 || rleBuffer.getPosition() != rleBuffer.limit() ||
                    !hasPalette) {
                return null;
            }
            rleBuffer.setPosition(0);
            int[] bitmapPixels = new int[bitmapWidth * bitmapHeight];
            int pixelIndex = 0;

            // A non-zero byte is one pixel of that palette index, and a zero pair yields no
            // pixels. Otherwise flag bit 0x40 makes a 14-bit length using the next byte, and bit
            // 0x80 adds a colour byte, else colour 0. Example: 00 C1 05 07 gives (1<<8)|5 = 261
            // pixels of entry 7.
            while (pixelIndex < bitmapPixels.length) {
                int colorId = rleBuffer.readUnsignedByte();
                if (colorId != 0) {
                    bitmapPixels[pixelIndex++] = colorPalette[colorId];
                    continue;
                }
                int flags = rleBuffer.readUnsignedByte();
                if (flags == 0) {
                    continue;
                }
                int runLength = (flags & 0x40) == 0 ? (flags & 0x3F) :
                        (((flags & 0x3F) << 8) | rleBuffer.readUnsignedByte());
                int color = (flags & 0x80) == 0 ? 0 : colorPalette[rleBuffer.readUnsignedByte()];
                // Runs are clipped to the pixel array, so an over-long run stops at the end of the
                // bitmap.
                int end = Math.min(pixelIndex + runLength, bitmapPixels.length);
                Arrays.fill(bitmapPixels, pixelIndex, end, color);
                pixelIndex = end;
            }

            Bitmap bitmap = Bitmap.createBitmap(bitmapPixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // Position, line and size are fractions of the plane, with start anchors and line type
            // 0 (fraction). Example: horizontalOffset 480 on a 1920-wide plane gives position
            // 0.25.
            return new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) horizontalOffset / planeWidth)
                    .setPositionAnchor(0)
                    .setLine((float) verticalOffset / planeHeight, 0)
                    .setLineAnchor(0)
                    .setSize((float) bitmapWidth / planeWidth)
                    .setBitmapHeight((float) bitmapHeight / planeHeight)
                    .build();
        }
    }
}
