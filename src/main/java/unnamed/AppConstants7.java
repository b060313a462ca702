/*
 * Build constants: version code 30100, debugging switched off, and three key strings that
 * StringDecoder decodes once, when the class initializes.
 */
package unnamed;

public final class AppConstants7 {

    public static final int VERSION_CODE = 30100;

    public static final boolean DEBUG_ENABLED = false;
    public static final String PRIMARY_KEY = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
    public static final String SECONDARY_KEY = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
    public static final String TERTIARY_KEY = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );
}
