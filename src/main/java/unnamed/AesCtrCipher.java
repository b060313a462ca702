/*
 * Applies AES in counter mode to byte ranges that may begin at any byte offset of a stream. The
 * constructor builds the starting counter from the iv and offset / blockSize, then discards offset
 * % blockSize keystream bytes. Each process call XORs leftover keystream first, passes whole
 * blocks to the JCE cipher, and finishes a partial tail itself. Calls must supply consecutive
 * stream bytes in order, because leftover keystream carries over from one call to the next.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {

    /**
     * Stays zero-filled and is used only to pad a partial block; in CTR mode, encrypting zeros
     * yields the raw keystream.
     */
    private final byte[] counterBlock;
    private final Cipher cipher;
    private final byte[] keystream;
    private final int blockSize;

    /**
     * Number of unused bytes at the end of keystream; the next one sits at index blockSize -
     * keystreamOffset.
     */
    private int keystreamOffset;


    public AesCtrCipher(int encryptMode, byte[] secretKey, long iv, long offset) {
        try {
            cipher = Cipher.getInstance("AES/CTR/NoPadding");
            blockSize = cipher.getBlockSize();
            counterBlock = new byte[blockSize];
            keystream = new byte[blockSize];
            // Example: offset 37 with 16-byte blocks gives counter 2 and startPadding 5, so the
            // first real byte meets keystream byte 5 of block 2.
            long initialCounter = offset / blockSize;
            int startPadding = (int) (offset % blockSize);
            cipher.init(
                encryptMode,
                new SecretKeySpec(secretKey, Util.split(cipher.getAlgorithm(), "/")[0]),
                new IvParameterSpec(buildCounterBlock(iv, initialCounter))
            );
            if (startPadding != 0) {
                // Pushes throwaway bytes through process so the keystream position lines up with
                // offset; their output is discarded.
                processInPlace(new byte[startPadding], 0, startPadding);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
    }

    private int cipherUpdate(byte[] in, int inOfs, int len, byte[] out, int outOfs) {
        try {
            return cipher.update(in, inOfs, len, out, outOfs);
        } catch (ShortBufferException e) {
            throw new RuntimeException(e);
        }
    }

    private byte[] buildCounterBlock(long iv, long counter) {
        // Big-endian layout of eight iv bytes followed by eight counter bytes, forming the 16-byte
        // initial counter.
        return ByteBuffer.allocate(16).putLong(iv).putLong(counter).array();
    }

    public void processInPlace(byte[] data, int offset, int len) {
        process(data, offset, len, data, offset);
    }

    public void process(byte[] in, int inOfs, int len, byte[] out, int outOfs) {
        while (this.keystreamOffset > 0) {
            out[outOfs] = (byte) (in[inOfs] ^ this.keystream[this.blockSize - this.keystreamOffset]);
            ++outOfs;
            ++inOfs;
            --this.keystreamOffset;
            --len;
            if (len == 0) {
                return;
            }
        }

        // 尝试把能对齐的部分先交给底层 Cipher 处理。
        // Cipher.update 通常会按块做加密/解密。
        int bytesProcessed = this.cipherUpdate(in, inOfs, len, out, outOfs);
        if (len == bytesProcessed) {
            // 所有字节都已输出。
            return;
        }

        int remainingBytes = len - bytesProcessed;
        Assertions.checkState(remainingBytes < this.blockSize);
        outOfs += bytesProcessed;
        // 这里需要手动处理“最后一个不足一个完整块”的尾巴部分。
        // 原理上还是 CTR：对每个计数器块生成一块伪随机数据，然后与明文异或。
        // 用全零数据补满当前块，取出剩余字节的输出，块中多出的部分留作后续异或用。
        this.keystreamOffset = this.blockSize - remainingBytes;
        // The cipher is still holding the remainingBytes tail, so these zeros complete exactly one
        // block. Its first remainingBytes bytes are the tail's output, and the rest is raw
        // keystream kept for later calls.
        Assertions.checkState(this.cipherUpdate(this.counterBlock, 0, this.keystreamOffset, this.keystream, 0) == this.blockSize);

        for (int i = 0; i < remainingBytes; ++i) {
            out[outOfs] = this.keystream[i];
            ++outOfs;
        }
    }
}
