/*
 * Provides two static hooks for starting and cancelling an ExoPlayer notification; both bodies are
 * empty, so each call returns without using its arguments.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PlayerNotificationHelper {
    public static void startNotification(PlayerNotificationManager.NotificationListener listener, int notificationId, Notification notification, boolean ongoing) {

    }

    public static void cancelNotification(PlayerNotificationManager.NotificationListener listener, int notificationId, boolean dismissedByUser) {

    }
}
