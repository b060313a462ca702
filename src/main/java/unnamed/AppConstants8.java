/*
 * Holds fixed app settings: a version code, a debug flag that is switched off, and three strings
 * that StringDecoder produces when the class is first initialized.
 */
package unnamed;

/**
 * App私有参数
 */
public final class AppConstants8 {
    /**
     * versionCode
     */
    public static final int versionCode = 30100;

    /**
     * 是否开启了调试模式
     */
    public static final boolean debugMode = false;

    public static final String decodedStringA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String decodedStringB = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String decodedStringC = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
