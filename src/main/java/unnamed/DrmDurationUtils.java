/*
 * Reads the key status map of an ExoPlayer DRM session and turns its remaining license and
 * playback durations into a pair of longs, with the license value first. A missing or non-numeric
 * entry becomes a sentinel value, and a null status map makes the whole result null.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class DrmDurationUtils
{
    public static final String PLAYBACK_DURATION_KEY = "PlaybackDurationRemaining";
    public static final String LICENSE_DURATION_KEY = "LicenseDurationRemaining";

    private DrmDurationUtils()
    {
    }

    @Nullable
    public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession)
    {
        Map<String, String> keyStatus = drmSession.queryKeyStatus();

        if (keyStatus == null)
        {
            return null;
        }

        // The order matters to callers: first is the license duration and second is the playback
        // duration, so swapping the arguments would silently exchange them.
        return new Pair<>(parseDurationProperty(keyStatus, LICENSE_DURATION_KEY), parseDurationProperty(keyStatus, PLAYBACK_DURATION_KEY));
    }

    private static long parseDurationProperty(Map<String, String> keyStatus, String name)
    {
        try
        {
            if (keyStatus != null)
            {
                String value = keyStatus.get(name);

                if (value != null)
                {
                    // Long.parseLong accepts only whole decimal numbers: "3600" gives 3600, while
                    // "3600.5" or "" throws and falls through to the sentinel below.
                    return Long.parseLong(value);
                }
            }
        }
        catch (NumberFormatException e)
        {
        }

        // unset time value
        return -9223372036854775807L;
    }
}
