/*
 * Shows a notification as the FileDownloader service's foreground notification, at once if the
 * service is connected, otherwise once binding completes.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloader;
import android.app.Notification;

/**
 * 服务已连接时立即以前台通知展示，否则在服务连接后再展示。
 */
public class NotificationPoster {
    /**
     * Returns true only when posted at once; false means posting waits for the bind callback, not
     * that it failed.
     */
    public boolean postNotification(final int notificationId, final Notification notification) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(notificationId, notification);

            return true;
        }

        FileDownloader.getImpl().bindService(new Runnable() {
            @Override
            public void run() {
                FileDownloader.getImpl().startForeground(notificationId, notification);
            }
        });

        return false;
    }
}
