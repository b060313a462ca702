/*
 * Callback contract over MediaSession queue items: two boolean filters and one ready notification.
 */
package unnamed;

import android.media.session.MediaSession;
public interface ItemCallback2 {
    boolean shouldKeep(MediaSession.QueueItem queueItem);

    boolean shouldDrop(MediaSession.QueueItem queueItem);

    void onItemReady(MediaSession.QueueItem queueItem);
}
