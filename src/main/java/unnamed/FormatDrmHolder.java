/*
 * Mutable pair of a nullable format and its DRM session, reset together to null by clear.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class FormatDrmHolder {

    @Nullable
    public Format format;

    @Nullable
    public DrmSession drmSession;

    public void clear() {
        this.drmSession = null;
        this.format = null;
    }
}
