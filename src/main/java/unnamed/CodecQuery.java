package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public interface CodecQuery {

    /** Default implementation. */
    CodecQuery DEFAULT = MediaCodecUtil::getDecoderInfos;

    /**
     * Returns the decoders for the given MIME type.
     *
     * @param mimeType The MIME type.
     * @param secure Whether the decoder is required to support secure decryption.
     * @param tunneling Whether the decoder is required to support tunneling.
     * @return The matching decoders.
     * @throws MediaCodecUtil.DecoderQueryException If there was an error querying the available decoders.
     */
    List<MediaCodecInfo> queryDecoders(String mimeType, boolean secure, boolean tunneling)
            throws MediaCodecUtil.DecoderQueryException;
}
