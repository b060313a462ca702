/*
 * Checks the bitmap memory caches and a disk cache. The size-limited caches let go of the least
 * recent, the largest or the least used bitmap when full; an age limit expires entries; a
 * comparator merges keys it sees as equal. On disk, files older than the max age are deleted.
 * Released bitmaps are only weakly held, so assertLetGo forces garbage collection until the
 * dropped entry disappears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapCachesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A 10x10 ARGB bitmap takes 400 bytes; the caches below hold up to 1000. */
    private static Bitmap bitmap(int side) {
        return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    }

    /** A bitmap let go by the size limit is only weakly held: once collected, the cache no longer has it. */
    private static void assertLetGo(MemoryCache cache, String gone, String... kept) throws InterruptedException {
        // One System.gc call does not promise collection, so it is repeated up to 50 times with
        // short sleeps.
        for (int i = 0; i < 50 && cache.get(gone) != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(cache.get(gone));
        for (String key : kept) {
            assertNotNull(key, cache.get(key));
        }
    }

    @Test
    public void sizeLimitLetsGoTheLeastRecentTheLargestOrTheLeastUsed() throws Exception {
        // 1000 bytes hold two 10x10 bitmaps (800 bytes); a third pushes one out.
        BitmapLruCache lru = new BitmapLruCache(1000);
        lru.put("a", bitmap(10));
        lru.put("b", bitmap(10));
        // Reading "a" makes "b" the least recent, so "b" is the one let go.
        lru.get("a");
        lru.put("c", bitmap(10));
        assertLetGo(lru, "b", "a", "c");

        BitmapLruCache2 largest = new BitmapLruCache2(1000);
        // 5x5 takes 100 bytes and 14x14 takes 784; adding 400 more makes 1284, over 1000, and
        // dropping the largest leaves 500.
        largest.put("small", bitmap(5));
        largest.put("large", bitmap(14));
        largest.put("next", bitmap(10));
        assertLetGo(largest, "large", "small", "next");

        BitmapUsageCache leastUsed = new BitmapUsageCache(1000);
        leastUsed.put("a", bitmap(10));
        leastUsed.put("b", bitmap(10));
        // After this get, "a" has been used more than "b", so "b" goes when "c" is added.
        leastUsed.get("a");
        leastUsed.put("c", bitmap(10));
        assertLetGo(leastUsed, "b", "a", "c");

        // 20x20 is 1600 bytes, more than the whole limit, so put refuses it and returns false.
        assertFalse(new BitmapLruCache(1000).put("huge", bitmap(20)));
    }

    @Test
    public void agedBitmapsExpireAndComparedKeysReplaceEachOther() throws Exception {
        // A max age of 0 expires every entry, so after a 5 ms sleep both get and keys show nothing
        // left.
        LimitedAgeBitmapCache aged = new LimitedAgeBitmapCache(new BitmapLruCache(1000), 0);
        aged.put("a", bitmap(10));
        Thread.sleep(5);
        assertNull(aged.get("a"));
        assertTrue(aged.keys().isEmpty());

        // Case-insensitive order makes "Icon" and "icon" the same key; the later put replaces both
        // the key and the bitmap.
        ComparatorBitmapCache compared = new ComparatorBitmapCache(new BitmapLruCache(1000), String.CASE_INSENSITIVE_ORDER);
        Bitmap second = bitmap(10);
        compared.put("Icon", bitmap(10));
        compared.put("icon", second);
        assertEquals(Collections.singleton("icon"), compared.keys());
        assertEquals(second, compared.get("icon"));
    }

    @Test
    public void diskCacheDeletesFilesOlderThanItsMaxAge() throws Exception {
        File dir = folder.newFolder();
        TimedFileCache cache = new TimedFileCache(dir, 60);
        cache.save("key", new ByteArrayInputStream(new byte[]{1, 2, 3}), null);
        File file = cache.get("key");
        assertTrue(file.exists());
        assertEquals(3, Files.readAllBytes(file.toPath()).length);

        // Backdating by 120 s makes the file older than the 60 s limit; a new cache over the same
        // folder deletes it, and get still returns a File that no longer exists.
        file.setLastModified(System.currentTimeMillis() - 120_000);
        assertFalse(new TimedFileCache(dir, 60).get("key").exists());
    }
}
