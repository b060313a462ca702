/*
 * Turns a section of an application information table into ExoPlayer Metadata. decode checks the
 * first byte of the buffer for table id 0x74 and then hands a BitReader to parseAppInfo.
 * parseAppInfo skips the section header and the common descriptors, then walks each application
 * entry and its descriptors. It keeps an AppInfoTable only for entries where both descriptor tags
 * supplied a string.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes metadata from an AIT section.
 *
 */
public final class AppInfoTableDecoder extends BufferMetadataDecoder {

    public static final int AIT_TABLE_ID = 0x74;

    private static final int APP_INFO_TAG = 0x15;
    private static final int APP_NAME_TAG = 0x02;
    private static final int APP_TRANSPORT_TAG = 0x03;

    @Nullable
    private static Metadata parseAppInfo(BitReader sectionData) {
        sectionData.skipBits(12); // skip section syntax
        int sectionLength = sectionData.readBits(12);

        // The last 4 bytes of the section are excluded, so the loop below stops before the
        // trailing CRC.
        int sectionEnd = sectionData.getBytePosition() + sectionLength - 4;// skip crc

        sectionData.skipBits(44); // skip up to the common descriptors length
        int desLength = sectionData.readBits(12);
        // Common descriptors are skipped as a whole, so their content never reaches the result.
        sectionData.skipBytes(desLength);
        sectionData.skipBits(16);
        List<AppInfoTable> appInfoTables = new ArrayList<>();

        while (sectionEnd > sectionData.getBytePosition()) {
            // Together with the next two reads, this consumes 7 bytes per entry, and only the
            // final byte becomes applicationId.
            sectionData.skipBits(32);

            sectionData.skipBits(16);
            int applicationId = sectionData.readBits(8);

            sectionData.skipBits(4); // skip reserved
            int appDesLength = sectionData.readBits(12);
            int currentPos = sectionData.getBytePosition();
            // The end position is fixed up front so the descriptor loop cannot read into the next
            // application entry.
            int appDesEnd = currentPos + appDesLength;
            String appName = null;
            String appInfo = null;
            while (sectionData.getBytePosition() < appDesEnd) {
                int desTag = sectionData.readBits(8);
                int desLen = sectionData.readBits(8);
                int desEnd = sectionData.getBytePosition() + desLen;
                // For this tag the name is read only if the following 16-bit value equals
                // APP_TRANSPORT_TAG; otherwise the descriptor is passed over.
                if (desTag == APP_NAME_TAG) {
                    int tmp = sectionData.readBits(16);
                    sectionData.skipBits(8);
                    if (tmp == APP_TRANSPORT_TAG) {
                        while (desEnd > sectionData.getBytePosition()) {
                            // read string
                            int strLength = sectionData.readBits(8);
                            // If the descriptor holds several name entries, each one overwrites
                            // appName, so only the last is kept.
                            appName = sectionData.readStringWithCharset(strLength, Charsets.US_ASCII);
                            int transportLength = sectionData.readBits(8);
                            for (int i = 0; i < transportLength; ++i) {
                                sectionData.skipBytes(sectionData.readBits(8));
                            }
                        }
                    }
                } else if (desTag == APP_INFO_TAG) {
                    appInfo = sectionData.readStringWithCharset(desLen, Charsets.US_ASCII);
                }
                // Jumping to the descriptor end in bits realigns the reader however much of the
                // descriptor was actually read, including tags that are not handled.
                sectionData.setPosition(desEnd * 8);
            }
            sectionData.setPosition(appDesEnd * 8);
            if (appName != null && appInfo != null) {
                if (appInfo.length() != 0) {
                    // For example, appName "A" and appInfo "b/" give "Ab/"; an empty appInfo gives
                    // just "A".
                    appInfo = appName + appInfo;
                } else {
                    appInfo = new String(appName);
                }
                appInfoTables.add(new AppInfoTable(applicationId, appInfo));
            }
        }
        // Returns null instead of an empty Metadata when no entry had both strings.
        return appInfoTables.isEmpty() ? null : new Metadata(appInfoTables);
    }


    @Override
    @Nullable
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer2) {
        // ByteBuffer.get returns a signed byte, and 0x74 is positive, so the comparison works
        // without masking.
        int header = buffer2.get();
        if (header == AIT_TABLE_ID) {
            BitReader sectionData = new BitReader(buffer2.array(), buffer2.limit());
            return parseAppInfo(sectionData);
        } else {
            return null;
        }
    }
}
