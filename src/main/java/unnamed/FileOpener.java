/*
 * Static, non-instantiable entry point that passes a path and the context held by
 * AppContextHolder2 to AppHelper.installApk.
 */
package unnamed;

/** Opens a downloaded update file: hands the APK to the installer. */
public final class FileOpener {

    private FileOpener() {
    }

    public static void open(String path) {
        AppHelper.installApk(path, AppContextHolder2.getInstance().getContext());
    }
}
