/*
 * Glide callback for a notification image load. On success it puts the bitmap into the
 * notification's RemoteViews. On success or failure it then posts the ImageLoadTask's notification
 * under its id and reports it to the push tracking helper, so the notification still appears when
 * the image cannot be loaded.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImageLoadListener implements RequestListener<Bitmap> {
    private final ImageLoadTask task;

    public ImageLoadListener(ImageLoadTask task) {
        this.task = task;
    }

    /**
     * On failure the notification is posted with the layout as built. Returning false lets Glide
     * carry on with its usual failure handling.
     */
    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
        if (this.task.manager != null) {
            this.task.manager.notify(this.task.notificationId, this.task.notification);
            PushAutoTrackHelper.onNotify(this.task.manager, this.task.notificationId, this.task.notification);
            return false;
        }
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap must be set before notify, because the notification is posted from these same
        // RemoteViews. Returning true tells Glide the resource has been handled.
        this.task.views.setImageViewBitmap(this.task.viewId, resource);
        if (this.task.manager != null) {
            this.task.manager.notify(this.task.notificationId, this.task.notification);
            PushAutoTrackHelper.onNotify(this.task.manager, this.task.notificationId, this.task.notification);
            return true;
        }
        return true;
    }
}
