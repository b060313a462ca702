package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * An interface whose members are non-null by default via {@link NonNullApi}.
 */
@NonNullApi
public interface NonNullMarker3 {
}
