package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/** Marker for non-null safe APIs. */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullSafeApi {}
