package unnamed;

import android.app.Notification;

/**
 * 服务已连接时立即以前台通知展示，否则在服务连接后再展示。
 */
public class NotificationPoster {
    public boolean postNotification(final int notificationId, final Notification notification) {
        if (DownloadManager2.getInstance().isServiceConnected()) {
            DownloadManager2.getInstance().startForeground(notificationId, notification);

            return true;
        }

        DownloadManager2.getInstance().bindService(new Runnable() {
            @Override
            public void run() {
                DownloadManager2.getInstance().startForeground(notificationId, notification);
            }
        });

        return false;
    }
}
