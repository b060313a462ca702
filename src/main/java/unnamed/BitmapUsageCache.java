/*
 * Caches bitmaps within a byte budget and evicts the least-used bitmap first. A usage count is set
 * to zero when a bitmap is stored, rises on each successful get, and is dropped on remove,
 * eviction or clear. Values are held through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapUsageCache extends SizedLruCache {
    // 每个位图的使用次数，用于淘汰使用最少的项
    private final Map<Bitmap, Integer> usageCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapUsageCache(int maxSizeInBytes) {
        super(maxSizeInBytes);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        // Weak references let the garbage collector reclaim a bitmap that nothing else holds.
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public void clear() {
        usageCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap value = super.get(key);
        if(value != null) {
            Integer count = usageCounts.get(value);
            if(count != null) {
                // Only bitmaps already tracked are counted; an untracked one is returned without
                // adding an entry.
                usageCounts.put(value, count + 1);
            }
        }
        return value;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if(super.put(key, value)) {
            // A successful put resets the count to zero, even for a bitmap that was stored before.
            usageCounts.put(value, 0);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Bytes per row times row count, e.g. 400 bytes × 100 rows = 40,000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap removeNext() {
        Set<Map.Entry<Bitmap, Integer>> entries = usageCounts.entrySet();
        Bitmap key = null;
        Integer value = null;
        // Iterating a synchronized map needs its lock held, or concurrent changes can break the
        // loop.
        synchronized (usageCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if(key == null) {
                    key = entry.getKey();
                    value = entry.getValue();
                } else {
                    Integer currentValue = entry.getValue();
                    // Strictly smaller only, so among equal counts the first entry met is kept.
                    if(currentValue < value) {
                        key = entry.getKey();
                        value = currentValue;
                    }
                }
            }
        }
        // When no counts exist, key stays null, removing it changes nothing, and null is returned.
        usageCounts.remove(key);
        return key;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is fetched first because its count is keyed by the bitmap, which is unknown
        // after removal.
        Bitmap value = super.get(key);
        if(value != null) {
            usageCounts.remove(value);
        }
        return super.remove(key);
    }
}
