/*
 * Constants for a release, non-debug build of this library package.
 */
package unnamed;

public final class LibraryBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.ui";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
