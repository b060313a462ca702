/*
 * Maps each MediaItem to the DrmSessionManager used for it.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
public interface ItemTransformer {
    DrmSessionManager createHolder(MediaItem input);
}
