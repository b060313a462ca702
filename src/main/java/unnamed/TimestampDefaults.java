package unnamed;

public final class TimestampDefaults {

    public static long getUnsetTimestampUs(BandwidthMeter ratio) {
        // Unset time value.
        return -9223372036854775807L;
    }
}
