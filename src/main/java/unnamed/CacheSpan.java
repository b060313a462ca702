/*
 * Extends ExoPlayer's CacheSpan with factories for lookup probes, uncached holes and re-touched
 * copies, plus the naming rule for span files on disk.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

import java.io.File;

/** A span of CacheEntry: its file is named from the entry id, the position and the last touch time. */
public final class CacheSpan extends com.google.android.exoplayer2.upstream.cache.CacheSpan {
    private static final String SUFFIX = ".v3.exo";

    private CacheSpan(String key, long position, long length, long lastTouchTimestamp, @Nullable File file) {
        super(key, position, length, lastTouchTimestamp, file);
    }

    /**
     * Joins id, position and timestamp with dots; for example, id 3, position 1024 and timestamp
     * 500 give the file 3.1024.500.v3.exo in cacheDir.
     */
    public static File getCacheFile(File cacheDir, int id, long position, long timestamp) {
        return new File(cacheDir, id + "." + position + "." + timestamp + SUFFIX);
    }

    /** A span to look up the span at {@code position} in a sorted set. */
    public static CacheSpan createLookup(String key, long position) {
        // An unset length and time and no file make this span uncached, so it serves only as a
        // probe by key and position.
        return new CacheSpan(key, position, C.LENGTH_UNSET, C.TIME_UNSET, null);
    }

    /** A hole (not cached) of {@code length} bytes at {@code position}, or to the end for {@link C#LENGTH_UNSET}. */
    public static CacheSpan createOpenHole(String key, long position, long length) {
        return new CacheSpan(key, position, length, C.TIME_UNSET, null);
    }

    public CacheSpan copyWithUpdatedFile(File file, long lastTouchTimestamp) {
        // Only a cached span, one that has a file, can be moved to a new file; a hole fails this
        // check.
        Assertions.checkState(isCached);
        return new CacheSpan(key, position, length, lastTouchTimestamp, file);
    }
}
