/*
 * Called at startup with the Application, and must run before this process first uses WebView.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/** Per-process start: a WebView in a process other than the app's main one keeps its own data folder. */
public final class ProcessInit {

    private ProcessInit() {
    }

    public static void init(Application application) {
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28, so
        // on older versions this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String processName = Application.getProcessName();
        // The main process, whose name equals the package name, keeps the default WebView
        // directory.
        if (!TextUtils.isEmpty(processName) && !processName.equals(application.getPackageName())) {
            WebView.setDataDirectorySuffix(processName);
        }
    }
}
