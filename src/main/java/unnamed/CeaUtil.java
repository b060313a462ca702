/*
 * Extracts closed-caption byte triplets from SEI NAL unit payloads and writes them as samples to
 * every caption track output. consumeSei walks the payloads, reading each type and size with
 * readExtendedSize. It keeps only type 4 payloads whose country, provider and user data type mark
 * a supported caption and hands those to consumeCc. consumeCc copies the same triplet block to
 * each output.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class CeaUtil {
    public static final int CC_DATA_TYPE_CODE = 3;
    public static final int GA94_IDENTIFIER = 1195456820;
    private static final int COUNTRY_CODE_USA = 181;
    private static final String EMPTY_STRING = "";
    private static final int ITU_T_T35_PAYLOAD_TYPE = 4;
    private static final int USER_DATA_TYPE_CODE_ALT = 47;
    private static final int USER_DATA_TYPE_CODE_GA94 = 49;

    private CeaUtil() {
    }

    public static void consumeCc(long presentationTimeUs, ParsableByteArray buffer, TrackOutput[] outputs) {
        boolean processCcData = true;
        // The first byte holds the process flag in bit 0x40 and the triplet count in its low five
        // bits.
        int ccCount = buffer.readUnsignedByte();
        if ((ccCount & 64) == 0) {
            processCcData = false;
        }
        if (processCcData) {
            // Skips the one byte between the count byte and the first triplet.
            buffer.skipBytes(1);
            // Each triplet is 3 bytes: a count byte of 0x48 has the flag set and a count of 8, so
            // the sample is 24 bytes.
            int sampleLength = (ccCount & 31) * 3;
            int sampleStartPosition = buffer.getPosition();
            for (TrackOutput output : outputs) {
                // Rewinding to the same start for each output lets every output receive the
                // identical triplet bytes.
                buffer.setPosition(sampleStartPosition);
                output.sampleData(buffer, sampleLength);
                // -9223372036854775807 is Long.MIN_VALUE + 1, ExoPlayer's unset-time value.
                // Without a time the bytes are written but no sample metadata is committed for
                // them.
                if (presentationTimeUs != -9223372036854775807L) {
                    output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    public static void consumeSei(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        // The loop stops while one byte is still left, so a lone trailing byte is never read as a
        // payload header.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readExtendedSize(seiBuffer);
            int payloadSize = readExtendedSize(seiBuffer);
            // The next position is computed before validation. The malformed branch replaces it
            // with the limit, which ends the loop.
            int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;
            // A size of -1 means the size bytes ran past the end of the buffer.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                Logger4.logWarning("", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                // Eight bytes is the header the provider 49 path reads: country 1, provider 2,
                // identifier 4 and user data type 1.
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int ga94Identifier = 0;
                if (providerCode == 49) {
                    ga94Identifier = seiBuffer.readInt();
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                // Provider 47 has one more byte after the type code, and skipping it leaves the
                // buffer on the count byte that consumeCc expects.
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1);
                }
                boolean messageIsSupportedCeaCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    messageIsSupportedCeaCaption &= ga94Identifier == 1195456820;
                }
                if (messageIsSupportedCeaCaption) {
                    consumeCc(presentationTimeUs, seiBuffer, outputs);
                }
            }
            // Jumping to the precomputed position discards whatever the branch left unread,
            // whether or not consumeCc ran.
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    /**
     * Reads a value coded as a run of 255 bytes and one final byte under 255, summing them all: FF
     * FF 05 gives 255 + 255 + 5 = 515. It returns -1 if the buffer ends before that final byte.
     */
    private static int readExtendedSize(ParsableByteArray buffer) {
        int value = 0;
        while (buffer.bytesLeft() != 0) {
            int nextByte = buffer.readUnsignedByte();
            value += nextByte;
            if (nextByte != 255) {
                return value;
            }
        }
        return -1;
    }
}
