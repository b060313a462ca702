/*
 * Reads and writes values bit by bit over a byte array, most significant bit first. The position
 * is a byte index plus a bit offset inside that byte. Bit-level reads and writes may start at any
 * offset. readBytes, skipBytes and getBytePosition need a byte boundary, which byteAlign reaches
 * by moving on to the next whole byte. Each move ends in validatePosition, which checks that the
 * position stays inside limit and may equal limit only when aligned. reset and setFromByteArray
 * point the same instance at new data.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.Charset;

public final class BitReader {
  /**
   * Backing array, read and written in place; only indices below limit count as valid positions.
   */
  public byte[] data;
  private int bytePosition; // position of current byte
  /**
   * Normally kept in 0..7; methods that step it to 8 wrap it to 0 and advance bytePosition.
   */
  private int bitOffset; // position of the next bit in current byte
  /**
   * Exclusive end in bytes, which may be smaller than data.length.
   */
  private int limit;

  /**
   * Needs a byte-aligned position, since the copy works in whole bytes.
   */
  public void readBytes(byte[] buffer, int offset, int length) {
    Assertions.checkState(bitOffset == 0);
    System.arraycopy(data, bytePosition, buffer, offset, length);
    this.bytePosition += length;
    validatePosition();
  }

  /**
   *
   * @param numBits количество бит для чтения
   */
  public int readBits(int numBits) {
    // Zero bits is handled first because the mask below would shift by 32, and Java masks shift
    // distances to five bits.
    if(numBits == 0) return 0;
    // bitOffset becomes the bit offset just past the field. Example: offset 6 and 4 bits gives 10,
    // so the loop takes all of byte 0 shifted left by 2, and the last step adds the top 2 bits of
    // byte 1.
    bitOffset += numBits;
    int result = 0;
    // The test is strict, so a field ending exactly on a byte boundary leaves its last byte to the
    // line below; that byte is skipped afterwards when bitOffset equals 8.
    while(bitOffset > 8) {
      bitOffset -= 8;
      result |= ((data[bytePosition++] & 0xFF) << bitOffset);
    }
    // Keeps only the low numBits bits, which drops the bits of the first byte that came before the
    // start offset.
    int mask = -1 >>> (32 - numBits);
    result = mask & (result | ((data[bytePosition] & 0xFF) >> (8 - bitOffset)));
    if(bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }
    validatePosition();
    return result;
  }

  public boolean readBit() {
    // Tests the single bit at the current offset, where offset 0 is the byte's top bit.
    boolean returnValue = (data[bytePosition] & (128 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  /**
   * Starts at bit 0 of the new array; the caller supplies limit.
   */
  public void reset(byte[] newData, int limit) {
    data = newData;
    bytePosition = 0;
    bitOffset = 0;
    this.limit = limit;
  }

  public void setData(byte[] data) {
    reset(data, data.length);
  }

  /**
   * Copies numBits bits MSB-first into buffer. Whole bytes are rebuilt from two neighbouring
   * source bytes, and any leftover bits fill the top of buffer[offset + numBits/8].
   */
  public void readBitsIntoBuffer(byte[] buffer, int offset, int numBits) {
    int numBytes = numBits >> 3;
    int localEnd0 = offset + numBytes;
    int localOffset = offset;
    while(localOffset < localEnd0) {
      // High part of the output byte comes from the current source byte shifted past bitOffset;
      // the next line fills the low part from the following byte.
      buffer[localOffset] = (byte)(data[bytePosition++] << bitOffset);
      buffer[localOffset] |= (byte)((data[bytePosition] & 0xff) >> (8 - bitOffset));
      localOffset++;
    }

    numBits &= 7;
    if(numBits == 0) {
      return;
    }

    // Clears the top numBits bits of the target byte while keeping its low bits, so the leftover
    // bits can be ORed in left-aligned.
    buffer[localEnd0] &= 0xff >> numBits;
    // When the leftover bits cross into the next source byte, the rest of the current byte is
    // taken first, and bitOffset is lowered by 8 so the next lines index the following byte.
    if(bitOffset + numBits > 8) {
      buffer[localEnd0] |= (byte)((data[bytePosition++] & 0xff) << bitOffset);
      bitOffset -= 8;
    }
    bitOffset += numBits;
    buffer[localEnd0] |= (byte)((data[bytePosition] & 0xff) >> (8 - bitOffset) << (8 - numBits));

    if(bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }
    validatePosition();
  }

  public int getBitsLeft() {
    // Example: limit 10, bytePosition 3, bitOffset 5 gives 7 × 8 − 5 = 51 bits.
    return (limit - bytePosition)*8 - bitOffset;
  }

  public int getBytePosition() {
    Assertions.checkState(bitOffset == 0);
    return bytePosition;
  }

  /**
   * Takes the buffer's array and limit, and turns its byte position into a bit position.
   */
  public void setFromByteArray(ParsableByteArray buffer) {
    reset(buffer.getData(), buffer.limit());
    setPosition(buffer.getPosition()*8);
  }

  public void skipBit() {
    if(++bitOffset == 8) {
      bitOffset = 0;
      ++bytePosition;
    }
    validatePosition();
  }

  public String readString(int length) {
    return readStringWithCharset(length, Charsets.UTF_8);
  }

  /**
   * Записывает numBits битов из value начиная со старшего значащего бита, с текущей позиции.
   *
   * @param value the integer to write.
   * @param numBits the number of bits of value to write, counting from the least significant.
   */
  public void writeBits(int value, int numBits) {
    // A 32-bit width is skipped because 1 << 32 would wrap to 1 and mask the value to nothing.
    if (numBits < 32) {
      // Drop any data that doesn't fit.
      value &= (1 << numBits) - 1;
    }

    // Calculate how much space is available and how many bits have to be written.
    int availableBits = 8 - bitOffset;
    int writeBits = Math.min(availableBits, numBits);

    // Write any bits we can fit first.
    int writeOffset = 8 - bitOffset - writeBits;
    int bitmask = (1 << writeOffset) - 1;
    // Together with the line above, keeps the bits before bitOffset and after the written field.
    // Example: offset 3 and 3 bits gives writeOffset 2, so the mask keeps the top 3 and low 2
    // bits.
    bitmask |= 0xFF00 >> bitOffset;
    data[bytePosition] &= bitmask;
    // Takes the highest writeBits bits of value for the space left in the current byte.
    int writeValue = value >>> (numBits - writeBits);
    writeValue <<= writeOffset;
    data[bytePosition] |= writeValue;

    // Advance positions to indicate what we've written.
    int remainingBits = numBits - writeBits;
    int currentByte = bytePosition + 1;
    // Full middle bytes go in whole; the final 1..8 bits are written left-aligned below, keeping
    // the low bits of that byte.
    while (remainingBits > 8) {
      writeValue = value >>> (remainingBits - 8);
      data[currentByte++] = (byte) writeValue;
      remainingBits -= 8;
    }
    writeOffset = 8 - remainingBits;
    bitmask = (1 << writeOffset) - 1;
    data[currentByte] &= bitmask;
    writeValue = (value & ((1 << remainingBits) - 1));
    writeValue <<= writeOffset;
    data[currentByte] |= writeValue;

    // The position moves forward only after all bytes are written, so the writes above index from
    // the starting position.
    skipBits(numBits);
    validatePosition();
  }

  public void setPosition(int position) {
    // Example: bit position 19 becomes byte 2, offset 3.
    bytePosition = (position / 8);
    bitOffset = position - (bytePosition * 8);
    validatePosition();
  }

  public void byteAlign() {
    if(bitOffset == 0) {
      return;
    }
    bitOffset = 0;
    bytePosition++;
    validatePosition();
  }

  public int getPosition() {
    return bytePosition * 8 + bitOffset;
  }

  /**
   * Splits the skip into whole bytes plus a remainder, and carries into the next byte when the
   * offset passes 7.
   */
  public void skipBits(int numBits) {
    int numBytes = (numBits / 8);
    bytePosition += numBytes;
    bitOffset += (numBits - (numBytes*8));
    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }
    validatePosition();
  }

  private void validatePosition() {
    // The position may equal limit only at bit 0, which marks the reader as fully consumed.
    Assertions.checkState(bytePosition >= 0 && (bytePosition < limit
        || (bytePosition == limit && bitOffset == 0)));
  }

  /**
   * Consumes exactly length bytes through readBytes, so the same byte-alignment rule applies.
   */
  public String readStringWithCharset(int length, Charset charset) {
    byte[] stringBytes = new byte[length];
    readBytes(stringBytes, 0, length);
    return new String(stringBytes, charset);
  }

  public void skipBytes(int bytes) {
    Assertions.checkState(bitOffset == 0);
    bytePosition += bytes;
    validatePosition();
  }

  /**
   * Up to 32 bits are returned unsigned. Wider fields read the high (numBits − 32) bits first,
   * then the low 32. Example: 40 bits reads 8, then 32.
   */
  public long readLong(int numBits) {
    if(numBits <= 32) {
      return Util.toUnsignedLong(readBits(numBits));
    } else {
      return Util.toLong(readBits(numBits - 32), readBits(32));
    }
  }

  /**
   * Empty array with limit 0; reset or setData must be called before reading.
   */
  public BitReader() {
    data = Util.EMPTY_BYTE_ARRAY;
  }

  public BitReader(byte[] data) {
    this(data, data.length);
  }

  public BitReader(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }
}
