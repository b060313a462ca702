/*
 * Shows download progress as a system notification and starts installation when the download ends.
 * createCallback makes a new NotificationProgressCallback for each download. Its constructor
 * builds and posts the first notification. onProgress then posts the notification again each time
 * the whole percentage rises, and refresh posts the current builder state again. onComplete and
 * onError both remove the notification by its id, and onComplete then calls the installer held by
 * the install controller of the enclosing handler. Every post is also passed to
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * @description 下载过程显示Notification的消息提示回调
 */
public class DownloadNotifier extends BaseDownloadHandler {

    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Pairs the two static channel strings into one StringPair.
     */
    public static StringPair createConfig() {
        return new StringPair(channelId, channelName);
    }

    @Override
    public DownloadListener createCallback(CacheKey cacheKey, Activity activity) {
        return new NotificationProgressCallback(activity);
    }

    public class NotificationProgressCallback implements DownloadListener {
        /**
         * These fields are filled in once by the constructor and then shared by all the later
         * callbacks, which post or cancel under the same id.
         */
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int lastProgress;
        public int notificationId;

        public NotificationProgressCallback(Activity activity) {
            notificationManager =  (NotificationManager)activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Picks one of two small icons, depending on DeviceInfo3.isSuspiciousEnvironment().
            int smallIcon = DeviceInfo3.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // The alert settings here are a zero vibration pattern, zero lights and a null sound.
            // With these and setAutoCancel(false), the builder asks for a silent notification.
            builder = new Notification.Builder(activity).setDefaults(8)
                .setContentTitle(AppUtils2.getAppName(activity, activity.getPackageName())).setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSmallIcon(smallIcon).setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setVibrate(new long[]{0L})
                .setLights(0,0,0)
                .setSound(null)
                .setAutoCancel(false);
            // Android 8.0 and later show a notification only if it belongs to a channel. Creating
            // a channel again with the same id does not change its importance, sound or vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
        // The flags field is replaced here rather than extended, so only the chosen flags stay
        // set. This applies only to this first Notification object; the ones built later in
        // onProgress and refresh are not changed.
        if (DeviceInfo3.getEnvironmentState() == 5) {
                notification.flags=Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags=Notification.FLAG_AUTO_CANCEL;
            }
            // Math.abs keeps the id non-negative, except when the hash is Integer.MIN_VALUE, which
            // stays negative.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long downloadSize, long totalSize) {
            // The float quotient is truncated toward zero. For example, 512 of 2048 bytes gives
            // 0.25 × 100 = 25. If totalSize is 0, the quotient is infinite or NaN, and the cast
            // turns it into Integer.MAX_VALUE or 0.
            int progress = (int) ((downloadSize * 1.0f / totalSize) * 100.0f);
            // Only a strict rise posts an update, so repeats and drops are skipped. Because
            // lastProgress starts at 0, a 0% result never posts.
            if (lastProgress < progress) {
            lastProgress = progress;
            builder.setProgress(100, progress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onComplete(File file) {
            // The notification is cancelled before the install starts, and the installer receives
            // the top activity rather than the activity used to build the notification.
            notificationManager.cancel(notificationId);
            getInstallController(DownloadNotifier.this).getInstaller().install(ActivityUtils.getTopActivity());
        }


        @Override
        public void onError(Throwable throwable) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void refresh() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }

    /**
     * Static accessor for the installController field inherited by the given handler; onComplete
     * uses it through DownloadNotifier.this.
     */
    public static InstallController getInstallController(DownloadNotifier downloadNotifier) {
        return downloadNotifier.installController;
    }
}
