/*
 * Abstract base holding a fixed name and an optional Runnable; the flag constructor logs a warning
 * naming the request when the flag is true.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadLog;
public abstract class MediaRequest {

    public final String name;

    public Runnable runnable = null;

    public MediaRequest(String name, boolean wtf) {
        this.name = name;
        if (wtf) {
            FileDownloadLog.w(this, "do not handle ORDER any more, %s", name);
        }
    }

    public MediaRequest(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
