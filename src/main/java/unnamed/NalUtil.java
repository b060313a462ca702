/*
 * Splits, builds and reads NAL unit byte streams that use the four-byte 0,0,0,1 start code.
 * splitNalUnits finds start codes through findNalStartCode, which scans position by position with
 * isNalStartCode, and keeps the code on each unit. buildNalUnit does the reverse and prefixes that
 * code to a payload. buildInitializationData and isSingleOneByteFlag make and test a one-byte
 * marker list. The other methods read fixed byte offsets or HEVC profile bits.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NalUtil {

    private static final byte[] START_CODE = {0, 0, 0, 1};

    /**
     * One entry for each value 0 to 3 of the two-bit profile space read in buildHevcCodecString.
     */
    private static final String[] PROFILE_SPACE_NAMES = { "", "", "", ""
    };

    private NalUtil() {
        // Prevent instantiation.
    }
    /**
     * True only for a list holding exactly one one-byte array equal to 1, which is what
     * buildInitializationData(true) returns.
     */
    public static boolean isSingleOneByteFlag(List<byte[]> initializationData) {
        return initializationData.size() == 1 && initializationData.get(0).length == 1
                && initializationData.get(0)[0] == 1;
    }
    /**
     * Reads the byte at offset 9 as the channel configuration and the big-endian int at offsets 20
     * to 23 as the sample rate, so the array needs at least 24 bytes. The pair puts the sample
     * rate first.
     */
    public static Pair<Integer, Integer> parseAacConfig(byte[] audioSpecificConfig) {
        ParsableByteArray buffer = new ParsableByteArray(audioSpecificConfig);
        buffer.setPosition(9);
        int channelConfiguration = buffer.readUnsignedByte();
        buffer.setPosition(20);
        int sampleRate = buffer.readInt();
        return Pair.create(sampleRate, channelConfiguration);
    }

    @Nullable
    public static byte[][] splitNalUnits(byte[] data) {
        if (!isNalStartCode(data, 0)) {
            // Data doesn't start with a NAL start code, return null.
            return null;
        }
        List<Integer> starts = new ArrayList<>();
        int nalUnitIndex = 0;
        // Example: for 00 00 00 01 AA 00 00 00 01 BB the starts are 0 and 5, giving two five-byte
        // units that each keep their start code.
        do {
            starts.add(nalUnitIndex);
            // Searching past the current start code keeps the same position from being found
            // again.
            nalUnitIndex = findNalStartCode(data, nalUnitIndex + START_CODE.length);
        } while (nalUnitIndex != -1);
        byte[][] split = new byte[starts.size()][];
        for (int i = 0; i < starts.size(); i++) {
            int startIndex = starts.get(i);
            int endIndex = i < starts.size() - 1 ? starts.get(i + 1) : data.length;
            byte[] nal = new byte[endIndex - startIndex];
            System.arraycopy(data, startIndex, nal, 0, nal.length);
            split[i] = nal;
        }
        return split;
    }

    public static List<byte[]> buildInitializationData(boolean h265Data) {
        return Collections.singletonList(h265Data ? new byte[] {1} : new byte[] {0});
    }

    /**
     * Copies length bytes from offset into a new array after the start code, so the result is
     * length + 4 bytes long.
     */
    public static byte[] buildNalUnit(byte[] data, int offset, int length) {
        byte[] nalUnit = new byte[START_CODE.length + length];
        System.arraycopy(START_CODE, 0, nalUnit, 0, START_CODE.length);
        System.arraycopy(data, offset, nalUnit, START_CODE.length, length);
        return nalUnit;
    }


    public static String buildCodecString(
            int profileIdc, int constraintsFlagsAndReservedZero2Bits, int levelIdc) {
        return String.format(
                ""
                , profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc);
    }

    private static boolean isNalStartCode(byte[] data, int index) {
        // At least one byte must follow the code, so a start code in the last four bytes is not
        // recognized.
        if (data.length - index <= START_CODE.length) {
            return false;
        }
        for (int j = 0; j < START_CODE.length; j++) {
            if (data[index + j] != START_CODE[j]) {
                return false;
            }
        }
        return true;
    }

    public static String buildHevcCodecString(ParsableNalUnitBitArray bitArray) {
        bitArray.skipBits(24);

        int generalProfileSpace = bitArray.readBits(2);
        boolean generalTierFlag = bitArray.readBit();
        int generalProfileIdc = bitArray.readBits(5);

        int generalProfileCompatibilityFlags = 0;
        // The first flag read lands in bit 0, so stream order is reversed in the int; if only the
        // first flag is set, the value is 1.
        for (int i = 0; i < 32; i++) {
            if (bitArray.readBit()) {
                generalProfileCompatibilityFlags |= 1 << i;
            }
        }

        int constraintCount = 6;
        int[] generalConstraints = new int[constraintCount];
        for (int i = 0; i < constraintCount; i++) {
            generalConstraints[i] = bitArray.readBits(8);
        }
        int generalLevelIdc = bitArray.readBits(8);

        StringBuilder codecStringBuilder =
                new StringBuilder(
                        Util.formatInvariant(""
                                , PROFILE_SPACE_NAMES[generalProfileSpace],
                                generalProfileIdc,
                                generalProfileCompatibilityFlags,
                                generalTierFlag ? 'H' : 'L',
                                generalLevelIdc));
        // Trailing zero constraint bytes are dropped.
        while (constraintCount > 0 && generalConstraints[constraintCount - 1] == 0) {
            constraintCount--;
        }
        for (int i = 0; i < constraintCount; i++) {
            codecStringBuilder.append(String.format("", generalConstraints[i]));
        }
        return codecStringBuilder.toString();
    }

    private static int findNalStartCode(byte[] data, int index) {
        int position = index;
        int dataLength = data.length - START_CODE.length;
        // The last position checked is data.length - 4; returns -1 when no start code is found
        // from index onward.
        while (position <= dataLength) {
            if (isNalStartCode(data, position)) {
                return position;
            }
            position++;
        }
        return -1;
    }

}
