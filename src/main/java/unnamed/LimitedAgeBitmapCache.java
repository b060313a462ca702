/*
 * Wraps another MemoryCache so that entries expire after a maximum age. put records the time
 * whenever the delegate accepts a bitmap, and get evicts an entry older than the limit before
 * reading it. Bitmaps live only in the delegate, and this class keeps just the timestamps in a
 * synchronized map.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LimitedAgeBitmapCache implements MemoryCache {

    private final MemoryCache delegate;

    private final long maxAgeMillis;

    private final Map<String, Long> timestamps = Collections.<String, Long>synchronizedMap(new HashMap<String, Long>());

    public LimitedAgeBitmapCache(MemoryCache cache, long maxAgeSeconds) {
        this.delegate = cache;
        // The age is converted from seconds to milliseconds, so 60 becomes 60000.
        this.maxAgeMillis = maxAgeSeconds * 1000;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long savedTime = timestamps.get(key);
        // Entries with no timestamp never expire. With a 60 second limit and a put at time 0, a
        // get at 60001 ms evicts the entry but a get at 60000 ms keeps it, because the comparison
        // is strict.
        if (savedTime != null && System.currentTimeMillis() - savedTime > maxAgeMillis) {
            delegate.remove(key);
            timestamps.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean saved = delegate.put(key, value);
        // A rejected put records no time and leaves any older timestamp in place.
        if (saved) {
            timestamps.put(key, System.currentTimeMillis());
        }
        return saved;
    }

    @Override
    public Collection<String> keys() {
        // Expired entries still appear among the keys until a get or remove evicts them.
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }
}
