/*
 * Holds shared constants: a debug switch that is off, a numeric error code, and four string keys
 * that StringDecoder produces when the class is first initialized.
 */
package unnamed;

public final class AdConstants {
    //测试开关
    public static final boolean debug = false;
    //错误码
    public static final int errorCode = 30010;
    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyQuaternary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
