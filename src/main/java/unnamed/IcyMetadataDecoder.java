/*
 * Turns a raw ICY metadata block into an IcyInfo holding the untouched bytes plus any stream title
 * and stream URL found in it. decode first turns the buffer into text through decodeText, trying
 * UTF-8 and then Latin-1, then copies the raw bytes. It then scans the text with metadataPattern
 * for key/value pairs and keeps only the two known keys, compared in lower case. The two decoders
 * are kept per instance and reset after each use, so every call starts from a fresh decoder state.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.common.base.Charsets;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解码 ICY 流元数据（标题与地址）的实现。
 */
public final class IcyMetadataDecoder extends BufferMetadataDecoder {

    /**
     * decode reads the key from group 1 and the value from group 2; DOTALL lets '.' also match
     * line breaks inside a value.
     */
    private static final Pattern metadataPattern = Pattern.compile("", Pattern.DOTALL);

    private final static String streamTitleKey = "streamtitle";
    private final static String streamUrlKey = "streamurl";

    private final CharsetDecoder utf8Decoder;
    private final CharsetDecoder latin1Decoder;

    /** Creates a new instance. */
    public IcyMetadataDecoder() {
        utf8Decoder = Charsets.UTF_8.newDecoder();
        latin1Decoder = Charsets.ISO_8859_1.newDecoder();
    }

    /**
     * Returns null only when neither charset accepts the bytes; each finally block rewinds the
     * buffer, so the Latin-1 attempt and the caller's byte copy both start at position 0.
     */
    @Nullable
    private String decodeText(ByteBuffer byteBuffer) {
        try {
            return utf8Decoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException e) {
            // Do nothing.
        } finally {
            utf8Decoder.reset();
            byteBuffer.rewind();
        }
        try {
            return latin1Decoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException e) {
            // Do nothing.
        } finally {
            latin1Decoder.reset();
            byteBuffer.rewind();
        }
        return null;
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        String metadata = decodeText(byteBuffer);

        // decodeText left the position at 0, so this copies every byte up to the limit.
        byte[] rawMetadata = new byte[byteBuffer.limit()];
        byteBuffer.get(rawMetadata);

        // Text that neither charset decodes still yields metadata carrying the raw bytes, just
        // without a title or URL.
        if (metadata == null) {
            return new Metadata(new IcyInfo(rawMetadata, null, null));
        }

        String streamTitle = null;
        String streamUrl = null;

        Matcher matcher = metadataPattern.matcher(metadata);

        int matchPosition = 0;
        // Each search resumes where the previous match ended; if a key appears twice, the later
        // value wins.
        while (matcher.find(matchPosition)) {
            String key = matcher.group(1);
            String value = matcher.group(2);

            if (key != null) {
                switch (StringNormalizer.toLowerCaseString(key)) {
                    case streamTitleKey:
                        streamTitle = value;
                        break;
                    case streamUrlKey:
                        streamUrl = value;
                        break;
                    default:
                        // Do nothing.
                        break;
                }
            }
            matchPosition = matcher.end();
        }
        return new Metadata(new IcyInfo(rawMetadata, streamTitle, streamUrl));
    }
}
