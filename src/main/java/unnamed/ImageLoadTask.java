/*
 * Holds everything needed to finish a custom notification after its image loads. run starts an
 * asynchronous Glide bitmap request and hands this task to an ImageLoadListener, which reads the
 * public fields to fill the image view and post the notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class ImageLoadTask implements Runnable {
    public final Context context;
    public final NotificationManager manager;
    public final Notification notification;
    public final int notificationId;
    public final String url;
    public final int viewId;
    public final RemoteViews views;

    public ImageLoadTask(NotificationHelper notificationHelper, Context context, String url, NotificationManager manager, int notificationId, Notification notification, RemoteViews views, int viewId) {
        this.context = context;
        this.url = url;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.viewId = viewId;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The application context keeps the request off any Activity lifecycle. The future
        // returned by submit() is not kept, so the result reaches only the listener.
        Glide.with(this.context.getApplicationContext()).asBitmap().load(this.url).listener(new ImageLoadListener(this)).submit();
    }
}
