/*
 * Holds three shared Escaper objects, each a BoolResult built from the empty text and a flag. Each
 * getter returns the same object on every call.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.Escaper;

@GwtCompatible
public final class BoolResults {

    /** 表示一个空的文本 */
    public static final String EMPTY_TEXT = "";
    /** 表示一个空的标签 */
    public static final String EMPTY_LABEL = "";

    /** 真结果 */
    private static final Escaper TRUE_RESULT = new BoolResult(EMPTY_TEXT, true);

    /** 假结果 */
    private static final Escaper FALSE_RESULT = new BoolResult(EMPTY_TEXT, false);

    /** 空结果 */
    private static final Escaper NULL_RESULT = new BoolResult(EMPTY_TEXT, false);

    private BoolResults() {
        // 禁用实例化
    }

    /** 获取空结果 */
    public static Escaper getNullResult() {
        // Built with the same arguments as the false result but a separate object, so only a
        // reference check tells the two apart.
        return NULL_RESULT;
    }

    /** 获取真结果 */
    public static Escaper getTrueResult() {
        return TRUE_RESULT;
    }

    /** 获取假结果 */
    public static Escaper getFalseResult() {
        return FALSE_RESULT;
    }
}
