/*
 * Fixed build settings for the SDK: a debug switch, a numeric version code and three strings
 * computed when the class is initialized.
 */
package unnamed;

public final class SdkConfig2 {
    /**
     * A compile-time constant false, so code guarded by it is compiled out wherever it is inlined.
     */
    public static final boolean debug = false;
    /**
     * Also a compile-time constant, copied into calling classes when they are compiled.
     */
    public static final int versionCode = 3020000;
    public static final String configName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
}
