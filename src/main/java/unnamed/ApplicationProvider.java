/*
 * getApplication returns whatever context FileDownloadHelper holds. StoreFactory lets a caller
 * decide how the download database is created.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

/** The download layer's application context (served FileDownloadHelper) and its store factory. */
public final class ApplicationProvider {

    private ApplicationProvider() {
    }

    public static Context getApplication() {
        return FileDownloadHelper.getAppContext();
    }

    public interface StoreFactory {
        FileDownloadDatabase create();
    }
}
