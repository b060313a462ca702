/*
 * Holds compile-time constants: a version code, a debug switch fixed to off, and three text values
 * decoded once at class initialisation.
 */
package unnamed;

public final class AppConstants3 {
    public static final int VERSION_CODE = 30001;

    /** 是否为调试模式 */
    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
