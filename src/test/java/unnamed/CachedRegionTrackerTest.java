/*
 * Builds a CachedRegionTracker over a SimpleCache and a three-chunk index of 100 bytes per chunk
 * and one second (1000000 microseconds) per chunk, then feeds it span events by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedRegionTrackerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void removingAMiddleSpanKeepsTheRightPartFromItsFirstByteAndReAddingJoinsAll() throws Exception {
        SimpleCache cache = new SimpleCache(folder.newFolder(), new NoOpCacheEvictor());
        ChunkIndex chunks = new ChunkIndex(new int[]{100, 100, 100}, new long[]{0, 100, 200},
                new long[]{1000000, 1000000, 1000000}, new long[]{0, 1000000, 2000000});
        CachedRegionTracker tracker = new CachedRegionTracker(cache, "video", chunks);
        tracker.onSpanAdded(cache, new CacheSpan("video", 0, 300));

        tracker.onSpanRemoved(cache, new CacheSpan("video", 100, 100));
        // After the removal, bytes 0 to 100 and 200 to 300 stay cached, and a lookup at offset
        // 200, the first byte of the right part, gives END_OF_CACHE.
        assertEquals(CachedRegionTracker.END_OF_CACHE, tracker.getTimeForOffset(200));

        tracker.onSpanAdded(cache, new CacheSpan("video", 100, 100));
        // Re-adding bytes 100 to 200 joins the pieces into one region from 0 to 300, so the lookup
        // at offset 0 now gives END_OF_CACHE.
        assertEquals(CachedRegionTracker.END_OF_CACHE, tracker.getTimeForOffset(0));
        // The tracker is released before the cache it listens to.
        tracker.release();
        cache.release();
    }
}
