/*
 * Returns the fixed value Long.MIN_VALUE + 1 as an unset timestamp, ignoring the BandwidthMeter
 * argument.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class TimestampDefaults {

    public static long getUnsetTimestampUs(BandwidthMeter ratio) {
        // Unset time value.
        return -9223372036854775807L;
    }
}
