/*
 * Single-instance enum that logs, at debug level, a media item's id paired with the DRM session
 * manager chosen for it.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/** Logs which DRM session manager a ResultTransformer hands out for a media item. */
public enum AdLogger {
    INSTANCE;

    public void logTransform(DrmSessionManager drmSessionManager, MediaItem mediaItem) {
        Logger4.logDebug("AdLogger", mediaItem.mediaId + " -> " + drmSessionManager);
    }
}
