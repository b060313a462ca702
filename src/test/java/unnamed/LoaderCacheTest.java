/*
 * Checks LoaderCache's per-key bookkeeping: loaders under a key come highest eCPM first, counting
 * leaves out expired loaders, and addEntries skips loaders already marked taken. The helper loads
 * each loader and idles the main looper, so every loader is filled before it is cached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderCacheTest {

    private static AdLoader loaded(String adId, double ecpm, int expireMinutes) {
        AdLoader loader = ChainTestSupport.filledLoader(adId, ecpm);
        loader.setCacheExpire(expireMinutes);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void loadersByKeyAreCountedBestFirstAndExpiredOnesDropped() {
        LoaderCache cache = new LoaderCache("test") {
        };
        AdLoader low = loaded("low", 10.0, 30);
        AdLoader high = loaded("high", 30.0, 30);
        // An expiry of 0 minutes leaves this loader already expired, so it is not counted despite
        // having the highest eCPM, 50.
        AdLoader stale = loaded("stale", 50.0, 0);

        cache.addLoader("1001", low);
        cache.addLoader("1001", high);
        cache.addLoader("1001", stale);

        // Three loaders were added but the stale one is skipped, giving 2.
        assertEquals(2, cache.countLoaders("1001", true));
        // The first entry is high at 30, ahead of low at 10, which shows the best-first order.
        assertSame(high, cache.getEntriesFor("1001").iterator().next().loader);
        // A key that was never added counts 0.
        assertEquals(0, cache.countLoaders("other", true));
    }

    @Test
    public void addedEntriesLeaveOutATakenLoader() {
        LoaderCache cache = new LoaderCache("test") {
        };
        AdLoader fresh = loaded("fresh", 10.0, 30);
        AdLoader taken = loaded("taken", 30.0, 30);
        taken.markTaken();
        Set<LoaderEntry> added = new HashSet<>();
        added.add(LoaderEntry.create(fresh));
        added.add(LoaderEntry.create(taken));

        cache.addEntries("1001", added);

        assertEquals(1, cache.getEntriesFor("1001").size());
        assertSame(fresh, cache.getEntriesFor("1001").iterator().next().loader);
    }
}
