package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Empty marker type annotated with {@link NonNullApi}.
 */
@NonNullApi
public interface NonNullMarker {}
