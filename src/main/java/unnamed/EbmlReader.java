/*
 * Checks whether an input starts with an EBML header. It scans at most 1024 bytes, or the whole
 * input if that is shorter, for the 4-byte header ID. It then reads the header size and walks each
 * child element by its ID vint and size vint. The probe succeeds only when the children end
 * exactly at the header's end. All reads are peeks, and the position field counts bytes peeked;
 * probe and readVint share it.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class EbmlReader {
    private static final int EBML_HEADER_ID = 0x1A45DFA3;
    private static final int MAX_PEEK_SIZE = 1024;
    private final ParsableByteArray scratch = new ParsableByteArray(8);
    private int position;

    // reads a variable-length integer; Long.MIN_VALUE when the first byte is zero
    private long readVint(ExtractorInput input) throws IOException {
        input.peekFully(scratch.getData(), 0, 1);
        int firstByte = scratch.getData()[0] & 0xFF;
        if (firstByte == 0) return Long.MIN_VALUE;
        int mask = 0x80;
        int numBytes = 0;
        // The number of leading zero bits in the first byte is the count of extra bytes. For
        // example, 0x42 stops the mask at 0x40, so one more byte is peeked and the value is ((0x42
        // & ~0x40) << 8) plus that byte, which is 0x02xx.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            numBytes++;
        }
        firstByte &= ~mask;
        input.peekFully(scratch.getData(), 1, numBytes);
        for (int i = 0; i < numBytes; i++) {
            firstByte = (firstByte << 8) + (scratch.getData()[i + 1] & 0xFF);
        }
        // peekFully has already moved the input's peek position, so the shared counter is advanced
        // by the same 1 + numBytes to stay in step.
        position += 1 + numBytes;
        return firstByte;
    }

    public boolean probe(ExtractorInput input) throws IOException {
        long inputLength = input.getLength();
        // getLength returns -1 when the length is unknown; in that case, or when the input is
        // longer than 1024 bytes, the scan limit is 1024.
        long maxProbeSize = inputLength != -1 && inputLength <= MAX_PEEK_SIZE ? inputLength : MAX_PEEK_SIZE;
        int maxProbeSizeInt = (int) maxProbeSize;
        input.peekFully(scratch.getData(), 0, 4);
        long headerValue = scratch.readUnsignedInt();
        position = 4;
        while (headerValue != EBML_HEADER_ID) {
            position++;
            // The scan fails once it has covered the limit without matching the header ID.
            if (position == maxProbeSizeInt) return false;
            input.peekFully(scratch.getData(), 0, 1);
            // Slides the window by one byte: the running value shifts left, its low byte is
            // cleared and the newly peeked byte is placed there.
            headerValue = (headerValue << 8) & ~0xFF;
            headerValue |= scratch.getData()[0] & 0xFF;
        }
        long headerSize = readVint(input);
        long headerEnd = position + headerSize;
        // Rejects an unreadable size, or a header that would reach or pass the end of an input
        // whose length is known.
        if (headerSize == Long.MIN_VALUE || (inputLength != -1 && headerEnd >= inputLength)) {
            return false;
        }
        while (position < headerEnd) {
            // Each child is an ID vint followed by a size vint; only a zero leading byte in the ID
            // stops the walk.
            if (readVint(input) == Long.MIN_VALUE) return false;
            long subHeaderSize = readVint(input);
            // A negative size, or one too large for an int, is rejected because the payload skip
            // takes an int.
            if (subHeaderSize < 0 || subHeaderSize > Integer.MAX_VALUE) return false;
            if (subHeaderSize != 0) {
                int subHeaderSkip = (int) subHeaderSize;
                input.advancePeekPosition(subHeaderSkip);
                position += subHeaderSkip;
            }
        }
        // A child whose payload runs past headerEnd leaves position beyond it, so the probe
        // returns false here.
        return position == headerEnd;
    }
}
