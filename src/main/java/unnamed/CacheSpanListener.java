/*
 * Gives ExoPlayer's cache an evictor whose callbacks all return without acting, so it never
 * removes spans to make room for new data.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Cache listener that ignores every event.
 */
public final class CacheSpanListener implements CacheEvictor {

    @Override
    public boolean requiresCacheSpanTouches() {
        // False tells the cache it need not call onSpanTouched when spans are read.
        return false;
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
    }

    @Override
    public void onCacheInitialized() {
    }
}
