package unnamed;

public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String IDENTIFIER_PACKAGE = "com.vivo.identifier";

    public static final int VERSION_CODE = 13;

    public static final String BUILD_TYPE = "release";

    public static final String SUFFIX = "";

    public static final String JAR_NAME = "1.0.0.12" + ".jar";

}
