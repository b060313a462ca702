/*
 * Supplies one fixed DrmSessionManager for every MediaItem it is given, logging each request
 * through AdLogger before handing back that same instance.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
public final class ResultTransformer implements ItemTransformer {

    public final DrmSessionManager transformResult;

    public ResultTransformer(DrmSessionManager transformResult) {
        this.transformResult = transformResult;
    }

    @Override
    public final DrmSessionManager createHolder(MediaItem transformInput) {
        // The log call runs on every request, although the returned manager is final and never
        // changes between calls.
        AdLogger.INSTANCE.logTransform(this.transformResult, transformInput);
        return this.transformResult;
    }
}
