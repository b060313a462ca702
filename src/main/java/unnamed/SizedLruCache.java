/*
 * Bitmap memory cache that keeps a strong list of values within a size budget on top of
 * BitmapCache's own storage. put evicts whatever removeNext picks until the new bitmap fits, then
 * records the bitmap and its size. remove and clear keep the running size and the list in step
 * with the base cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Memory cache that holds its bitmaps strongly up to a total size; when a new bitmap would pass the limit,
 * the subclass picks which bitmap goes ({@link #removeNext()}). Bitmaps let go stay reachable by reference
 * until collected.
 */
public abstract class SizedLruCache extends BitmapCache {

    private final int sizeLimit;

    private final AtomicInteger cacheSize = new AtomicInteger();

    private final List<Bitmap> hardCache = Collections.synchronizedList(new LinkedList<Bitmap>());

    public SizedLruCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = false;
        int valueSize = sizeOf(value);
        int curCacheSize = cacheSize.get();
        // A bitmap as large as the limit or larger is never held strongly, but it still goes to
        // the base cache and put returns false.
        if (valueSize < sizeLimit) {
            // Each eviction whose bitmap is found in the list lowers the running size. For
            // example, with a limit of 100, 80 cached and a new bitmap of 30, eviction continues
            // until at most 70 remain.
            while (curCacheSize + valueSize > sizeLimit) {
                Bitmap removedValue = removeNext();
                if (hardCache.remove(removedValue)) {
                    curCacheSize = cacheSize.addAndGet(-sizeOf(removedValue));
                }
            }
            hardCache.add(value);
            cacheSize.addAndGet(valueSize);
            putSuccessfully = true;
        }
        super.put(key, value);
        return putSuccessfully;
    }

    @Override
    public Bitmap remove(String key) {
        // Looks the value up before removing it so its size can be subtracted from the running
        // total.
        Bitmap value = super.get(key);
        if (value != null && hardCache.remove(value)) {
            cacheSize.addAndGet(-sizeOf(value));
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        hardCache.clear();
        cacheSize.set(0);
        super.clear();
    }

    protected abstract int sizeOf(Bitmap value);

    protected abstract Bitmap removeNext();
}
