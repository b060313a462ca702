/*
 * Static helper whose hash passes the text straight to Convert.convertText and returns the result.
 */
package unnamed;

import com.talratra.guang.convert.Convert;

/**
 * 文本摘要
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** 文本的 MD5（十六进制） */
    public static String hash(String text) {
        return Convert.convertText(text);
    }
}
