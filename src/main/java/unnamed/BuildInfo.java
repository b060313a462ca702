/*
 * Holds compile-time build constants: a version code, logging and debug flags, a build type, a jar
 * file name, and three strings decoded by StringDecoder when the class is initialised.
 */
package unnamed;

public final class BuildInfo {

    public static final int VERSION_CODE = 1000200;

    public static final boolean ENABLE_LOGGING = false;

    public static final String STRING_CONSTANT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONSTANT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_CONSTANT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final String IDENTIFIER_PACKAGE = "com.vivo.identifier";

    public static final String BUILD_TYPE = "release";

    public static final String SUFFIX = "";

    /**
     * Both operands are literals, so the concatenation is folded into one constant at compile
     * time.
     */
    public static final String JAR_NAME = "1.0.0.12" + ".jar";
}
