/*
 * Holds the encryption details of one sample and mirrors them into a single
 * android.media.MediaCodec.CryptoInfo that is reused across samples. set copies every value into
 * both this object and the framework object; addClearBytes adds unencrypted bytes to the first
 * subsample. On API 24 and above, the block pattern is also pushed to the framework object through
 * a nested holder.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import android.media.MediaCodec.CryptoInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class SampleCryptoInfo {

    /** The number of subsamples that make up the buffer's contents. */
    public int numSubSamples;
    /** The number of leading unencrypted bytes in each sub-sample. */
    @Nullable
    public int[] numBytesOfClearData;
    /** The number of trailing encrypted bytes in each sub-sample. */
    @Nullable public int[] numBytesOfEncryptedData;
    /** The key id. */
    @Nullable public byte[] key;
    /** The initialization vector. */
    @Nullable public byte[] iv;
    /** The crypto mode. */
    public int mode;
    /** The number of encrypted blocks in the repeating pattern. */
    public int encryptedBlocks;
    /** The number of unencrypted blocks in the repeating pattern. */
    public int clearBlocks;




    /**
     * Zero is a no-op; otherwise a one-entry clear-data array is created on first use and shared
     * with the framework object, then the bytes are added to entry 0, so 10 then 5 leaves 15.
     */
    public void addClearBytes(final int numBytes) {
        if (numBytes == 0) {
            return;
        }
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        numBytesOfClearData[0] += numBytes;
    }

    /**
     * Created once in the constructor and updated in place by set and addClearBytes.
     */
    private final CryptoInfo cryptoInfo;

    @Nullable private final Api24PatternHolder patternHolder;


    public CryptoInfo getFrameworkCryptoInfo() {
        return cryptoInfo;
    }

    /**
     * The arrays are assigned, not copied, so this object and the framework CryptoInfo refer to
     * the same arrays.
     */
    public void set(
            final int numSubSamples,
            final int[] numBytesOfClearData,
            final int[] numBytesOfEncryptedData,
            final byte[] key,
            final byte[] iv,
            final int mode,
            final int encryptedBlocks,
            final int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;

        // Update cryptoInfo.
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        // The pattern holder exists only on API 24+, so it is only touched behind the same SDK
        // check the constructor uses.
        if (Util.SDK_INT >= 24) {
            Api24PatternHolder.applyPattern(Assertions.checkNotNull(patternHolder),encryptedBlocks, clearBlocks);
        }
    }
    /**
     * Keeps every reference to CryptoInfo.Pattern, which exists from API 24, inside a class that
     * is only instantiated on those versions.
     */
    @RequiresApi(24)
    public static final class Api24PatternHolder {

        private final CryptoInfo frameworkCryptoInfo;
        private final CryptoInfo.Pattern pattern;

        private Api24PatternHolder(CryptoInfo frameworkCryptoInfo) {
            this.frameworkCryptoInfo = frameworkCryptoInfo;
            // One Pattern object is created here and reused, with its values replaced on each
            // call.
            pattern = new CryptoInfo.Pattern(0, 0);
        }

        private void setPattern(int encryptedBlocks, int clearBlocks) {
            pattern.set(encryptedBlocks, clearBlocks);
            frameworkCryptoInfo.setPattern(pattern);
        }

        public static void applyPattern(Api24PatternHolder holder,int encryptedBlocks, int clearBlocks) {
            holder.setPattern(encryptedBlocks, clearBlocks);
        }
    }
    public SampleCryptoInfo(){
        cryptoInfo = new CryptoInfo();
        // Left null below API 24, where set skips the pattern step.
        patternHolder =
                Util.SDK_INT >= 24 ? new Api24PatternHolder(cryptoInfo) : null;
    }
}
