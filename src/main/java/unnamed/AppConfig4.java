/*
 * Holds fixed build constants: a release build type with debugging off, the application package,
 * and the version name and code.
 */
package unnamed;

public final class AppConfig4 {

    public static final String EMPTY_TAG = "";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String APP_PACKAGE = "com.scwang.smartrefresh.horizontal";

    public static final String VERSION_NAME = "1.0";

    public static final int VERSION_CODE = 1;

}
