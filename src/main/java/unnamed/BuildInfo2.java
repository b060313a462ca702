/*
 * Build constants: a fixed version code, a debug flag set to false, and three strings produced by
 * StringDecoder once, when the class is initialized.
 */
package unnamed;

/**
 * @description: build info
 */
public final class BuildInfo2 {
    public static final String ENCODED_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 3010316;
    public static final boolean DEBUG = false;
    public static final String ENCODED_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
