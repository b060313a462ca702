/*
 * Holds compile-time constants: a disabled debug flag, a numeric build id, and three strings that
 * StringDecoder decodes once, when the class is first initialized.
 */
package unnamed;

public final class AppConstants6 {

    public static final boolean DEBUG = false;
    public static final int BUILD_ID = 5010322;

    public static final String FIRST_DECODED_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECOND_DECODED_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String THIRD_DECODED_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
