/*
 * Finds the column positions of the start, end, style and text fields in a subtitle "Format:"
 * line, together with the total field count. parse returns null when start, end or text is absent,
 * while a missing style is kept as -1. Instances are immutable and can only be built through
 * parse.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class SubtitleFormatIndices {
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    /**
     * Number of comma-separated fields in the format line, including ones that were not
     * recognized.
     */
    public final int length;

    @Nullable
    public static SubtitleFormatIndices parse(String formatLine) {
        // Precondition: callers must pass the format line itself; any other line fails this
        // argument check and throws before parsing.
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        // Android's TextUtils.split returns an empty array for an empty remainder, so a bare
        // "Format:" line produces no fields and parse returns null.
        String[] fields = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < fields.length; i++) {
            // Matching is done on the trimmed, normalized name; if a name repeats, the later
            // column wins. If the normalized fields read layer, start, end, style, text, the
            // indices become 1, 2, 3, 4 with length 5.
            switch (StringNormalizer.normalize(fields[i].trim())) {
                case "style":
                    styleIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    // Do nothing.
                    break;
            }
        }
        // Style is optional and stays -1 when absent; the three timing and text columns are
        // required.
        return (startIndex != -1 && endIndex != -1 && textIndex != -1)
            ? new SubtitleFormatIndices(startIndex, endIndex, styleIndex, textIndex, fields.length)
            : null;
    }

    private SubtitleFormatIndices(int startIndex, int endIndex, int styleIndex, int textIndex, int length) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.length = length;
    }
};
