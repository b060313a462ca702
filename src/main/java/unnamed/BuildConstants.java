/*
 * Holds build flags and a version code, plus three keys that are decoded once, when the class is
 * first initialized.
 */
package unnamed;

public final class BuildConstants {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 5010328;
    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
