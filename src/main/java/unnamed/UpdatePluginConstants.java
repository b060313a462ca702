/*
 * Fixed build values for the update library: package name, release build type, version 1.0 with
 * code 1, debug off.
 */
package unnamed;

public final class UpdatePluginConstants {
  public static final String LIBRARY_PACKAGE_NAME = "org.lzh.framework.updatepluginlib";
  public static final String EMPTY = "";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
}
