package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Marker for @NonNullApi annotation
 */
@NonNullApi
public interface NullSafeMarker2 {
}
