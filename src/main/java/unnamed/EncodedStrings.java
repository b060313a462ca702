/*
 * Constant tables; IntCodes declares no fields here, so a by-name probe finds none.
 */
package unnamed;

/**
 * 常量表；AnalyticsReporter2 按字段名探测 IntCodes 是否声明了某个常量
 */
public class EncodedStrings {
    public static class IntCodes {
    }
}
