/*
 * Decodes a WebVTT buffer into a CueListSubtitle. It checks the header line and skips the rest of
 * the header, then peeks at each following block with readBlockType, which restores the read
 * position. NOTE blocks are skipped, STYLE blocks are parsed into CSS styles, and any other block
 * is parsed as a cue using the styles gathered so far. ParserExceptions are rethrown as
 * SubtitleDecoderException.
 */
package unnamed;

import com.google.android.exoplayer2.text.webvtt.WebvttCueParser;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.text.Subtitle;

import android.text.TextUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;

import java.util.ArrayList;
import java.util.List;

public final class WebvttDecoder extends SubtitleDecoderBase {

    private static final String STYLE_HEADER = "STYLE";
    private static final String NOTE_HEADER = "NOTE";
    private final ParsableByteArray parsableData;
    private final CssBlockParser styleParser;

    public WebvttDecoder() {
        super("");
        parsableData = new ParsableByteArray();
        styleParser = new CssBlockParser();
    }

    @Override
    public Subtitle decodeSubtitle(byte[] bytes, int length, boolean reset) throws SubtitleDecoderException {
        // The one ParsableByteArray is reused across calls and pointed at the new bytes, limited
        // to length.
        parsableData.reset(bytes, length);
        List<WebvttCssStyle> list = new ArrayList<>();
        try {
            // A bad first line fails here, before any block is read.
            WebvttParserUtil.validateWebvttHeaderLine(parsableData);
            // 跳过文件头剩余行
            while (!TextUtils.isEmpty(parsableData.readLine())) {

            }
            List<WebvttCueInfo> list2 = new ArrayList<>();
            while (true) {
                // Codes: 0 is end of data, 1 is NOTE, 2 is STYLE and 3 is a cue.
                int blockType = readBlockType(parsableData);
                if (blockType == 0) {
                    return new CueListSubtitle(list2);
                }
                if (blockType == 1) {
                    skipBlock(parsableData);
                } else if (blockType == 2) {
                    // Styles are applied to cues as each cue is parsed, so a STYLE block is
                    // accepted only before the first cue.
                    if (!list2.isEmpty()) {
                        throw new SubtitleDecoderException("A style block was found after the first cue.");
                    }
                    // Consumes the STYLE header line so that the CSS parser starts at the rule
                    // text.
                    parsableData.readLine();
                    list.addAll(styleParser.parseBlock(parsableData));
                } else if (blockType == 3) {
                    // The position is still at the block's first line because readBlockType
                    // rewound it.
                    WebvttCueInfo cue = WebvttCueParser.parseCue(parsableData, list);
                    // A null cue is dropped, and decoding moves on to the next block.
                    if (cue != null) {
                        list2.add(cue);
                    }
                }
            }
        } catch (ParserException e) {
            throw new SubtitleDecoderException(e);
        }
    }

    /**
     * Reads lines up to and including the first empty one, or to the end of data, where readLine
     * gives null and TextUtils.isEmpty counts that as empty.
     */
    private static void skipBlock(ParsableByteArray parsableWebvttData) {
        do {

        } while (!TextUtils.isEmpty(parsableWebvttData.readLine()));
    }

    /**
     * Named forms of the codes readBlockType returns; decodeSubtitle compares against the literals
     * 0 to 3.
     */
    private static final int TYPE_UNSET = -1;
    private static final int TYPE_END = 0;
    private static final int TYPE_STYLE = 2;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_CUE = 3;

    // 读取下一块的类型后把读取位置恢复到该行开头
    private static int readBlockType(ParsableByteArray parsableWebvttData) {
        boolean found = false;
        int blockType = -1;
        while (!found) {
            int position = parsableWebvttData.getPosition();
            String line = parsableWebvttData.readLine();
            // STYLE must be the whole line, but NOTE only has to start it: "NOTE about timing"
            // gives 1, "STYLE" gives 2, "00:01.000 --> 00:02.000" gives 3, and null at the end of
            // data gives 0.
            blockType = line == null ? 0 : STYLE_HEADER.equals(line) ? 2 : line.startsWith(NOTE_HEADER) ? 1 : 3;
            // Rewinds so that the caller reads the block from its first line, header included.
            parsableWebvttData.setPosition(position);
            found = true;
        }
        return blockType;
    }
}
