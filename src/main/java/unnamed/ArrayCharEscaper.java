package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CharEscaper {

    /**
     * 使用指定的替换映射以及UTF16编码范围内的安全范围构建新的实例
     * @param replacementMap a Map of characters to their escaped representations
     * @param safeMin the minimum safe character
     * @param safeMax the maximum safe character
     */
    public ArrayCharEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(CharStringTable.fromMap(replacementMap), safeMin, safeMax);
    }
    
    /**
     * 使用指定的替换映射作为字符串表和指定的UTF16编码范围构建新的实例。
     * If safeMax is less than safeMin, every character is treated as unsafe.
     * @param replacementMap a table of characters to their escaped representations, must not be null
     * @param safeMin the minimum safe character
     * @param safeMax the maximum safe character
     */
    public ArrayCharEscaper(CharStringTable replacementMap, char safeMin, char safeMax) {
        Checks.checkNotNull(replacementMap);
        this.replacementArray = replacementMap.getTable();
        this.replacementsLength = replacementArray.length;
        if (safeMax < safeMin) {
            // Empty safe range: every character counts as unsafe.
            safeMax = '\0';
            safeMin = '\uFFFF';
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    /**
     * Escapes the given string, starting the slow path at the first character that has a
     * replacement or lies outside the safe range.
     * @param string the string to scan for characters needing to be escaped
     */
    @Override
    public final String escape(String string) {
        Checks.checkNotNull(string);
        for (int index = 0; index < string.length(); index++) {
            char c = string.charAt(index);
            if ((c < replacementsLength && replacementArray[c] != null) 
                || c > safeMax 
                || c < safeMin) {
                return escapeSlow(string, index);
            }
        }
        return string;
    }

    /**
     * 转义字符。
     * @param c the character to escape if necessary
     * @return the replacement characters, or null if no escaping was required
     */
    @Override
    public final char[] escapeChar(char c) {
        // Characters without a table entry that lie outside the safe range are handed to the subclass.
        if (c < replacementsLength) {
            char[] chars = replacementArray[c];
            if (chars != null) {
                return chars;
            }
        }
        if (c < safeMin || c > safeMax) {
            return escapeOutsideSafeRange(c);
        }
        // It was safe to start with so return null to indicate no replacement.
        return null;
    }
    
    //替换字符表的长度
    private final int replacementsLength;
    // The replacement array
    private final char[][] replacementArray;
    //最小的安全的字符
    private final char safeMin;
    // The largest safe character.
    private final char safeMax;

    /**
     * Escapes a character that lies outside the safe range and has no entry in the replacement table.
     * @param c the character to escape if necessary
     * @return the replacement characters, or null if no escaping was required
     */
    public abstract char[] escapeOutsideSafeRange(char c);
}
