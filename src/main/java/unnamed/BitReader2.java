/*
 * Reads a byte array as a bit stream. Within each byte the least significant bits come first, and
 * values spanning several bytes put earlier bytes in their low bits. The cursor is a byte index
 * plus a bit offset from 0 to 7. Every move of the cursor, through skipBits, seekToBit or the
 * reads that call skipBits, ends in checkPosition.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class BitReader2 {
    private final byte[] data;
    private final int dataLength;
    private int bitOffset;
    private int bytePosition;

    public BitReader2(byte[] data) {
        this.data = data;
        this.dataLength = data.length;
    }

    private void checkPosition() {
        int position = this.bytePosition;
        // The cursor may sit exactly at the end of the data only on a byte boundary; a negative
        // position or any position past the end fails the assertion.
        boolean valid = position >= 0 && (position < this.dataLength || (position == this.dataLength && this.bitOffset == 0));
        Assertions.checkArgument(valid);
    }

    public void skipBits(int numBits) {
        int bytesToSkip = numBits / 8;
        this.bytePosition += bytesToSkip;
        this.bitOffset += numBits - (bytesToSkip * 8);
        // Carries an overflowing offset into the next byte: offset 6 plus 11 bits gives one whole
        // byte and offset 9, which becomes two bytes and offset 1.
        if (this.bitOffset > 7) {
            this.bytePosition++;
            this.bitOffset -= 8;
        }
        checkPosition();
    }

    public void seekToBit(int position) {
        this.bytePosition = position / 8;
        this.bitOffset = position - (this.bytePosition * 8);
        checkPosition();
    }

    public int bitsRemaining() {
        return ((this.dataLength - this.bytePosition) * 8) - this.bitOffset;
    }

    public boolean readBit() {
        // Offset 0 is the lowest bit of the byte.
        boolean bit = (((this.data[this.bytePosition] & 0xff) >> this.bitOffset) & 1) == 1;
        skipBits(1);
        return bit;
    }

    public void reset() {
        this.bytePosition = 0;
        this.bitOffset = 0;
    }

    public int getBitPosition() {
        return (this.bytePosition * 8) + this.bitOffset;
    }

    public int readBits(int numBits) {
        int bytePos = this.bytePosition;
        // Takes from the current byte only the bits left in it. With offset 5 and 6 bits
        // requested, 3 bits come from here, masked with 255 >> 5 = 7.
        int bitsInFirstByte = Math.min(numBits, 8 - this.bitOffset);
        int value = ((this.data[bytePos] & 0xff) >> this.bitOffset) & (255 >> (8 - bitsInFirstByte));
        bytePos++;
        int bitsRead = bitsInFirstByte;
        while (bitsRead < numBits) {
            // Each later byte is placed above the bits already read; in the example the next byte
            // is shifted left by 3.
            value |= (this.data[bytePos] & 0xff) << bitsRead;
            bitsRead += 8;
            bytePos++;
        }
        skipBits(numBits);
        // Whole bytes can add more bits than were requested, so only the low numBits are kept; for
        // 6 bits the mask is 63.
        return value & (-1 >>> (32 - numBits));
    }
}
