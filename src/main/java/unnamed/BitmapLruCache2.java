/*
 * Adds bitmap handling to a size-bounded LRU cache. It holds values through weak references and
 * keeps a side map from each stored bitmap to its byte size. put records a size only when the
 * parent accepts the entry, and remove and clear drop the matching sizes. removeNext returns and
 * forgets the largest recorded bitmap, not the least recently used one.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache2 extends SizedLruCache {

	/**
	 * Keyed by bitmap identity and filled only through put here, so it tracks exactly what this
	 * class added.
	 */
	private final Map<Bitmap, Integer> sizeByBitmap = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

	public BitmapLruCache2(int maxSize) {
		super(maxSize);
	}

	@Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}

	@Override
	public void clear() {
		sizeByBitmap.clear();
		super.clear();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		if (super.put(key, value)) {
			sizeByBitmap.put(value, sizeOf(value));

			return true;
		}

		return false;
	}

	@Override
	public int sizeOf(Bitmap value) {
		// Byte size is row stride times height, e.g. 400 rows of 1600 bytes give 640,000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap removeNext() {
		Bitmap targetValue = null;
		Integer size = null;
		final Set<Map.Entry<Bitmap, Integer>> entrySet = sizeByBitmap.entrySet();
		// Iterating a view of a synchronized map requires holding the map's own lock, or
		// concurrent puts could break the loop.
		synchronized (sizeByBitmap) {
			for (Map.Entry<Bitmap, Integer> entry : entrySet) {
				if (targetValue == null) {
					targetValue = entry.getKey();
					size = entry.getValue();
					continue;
				}

				final Integer entrySize = entry.getValue();
				if (entrySize > size) {
					targetValue = entry.getKey();
					size = entrySize;
				}
			}
		}

		// On an empty map targetValue stays null, so null is removed and returned.
		sizeByBitmap.remove(targetValue);
		return targetValue;
	}

	@Override
	public Bitmap remove(String key) {
		// The value must be fetched before the parent removes it, or its size entry could no
		// longer be found.
		Bitmap value = super.get(key);
		if (value != null) {
			sizeByBitmap.remove(value);
		}

		return super.remove(key);
	}

}
