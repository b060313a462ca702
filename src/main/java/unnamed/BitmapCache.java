package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BitmapCache implements MemoryCache {

    /** Stores references of bitmaps */
    private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    /** {@inheritDoc} */
    @Override
    public void clear() {
        cache.clear();
    }

    /**
     * Creates the reference under which the bitmap is stored in the cache.
     *
     * @param value Bitmap to hold by reference.
     * @return Initialized reference.
     */
    public abstract Reference<Bitmap> createReference(Bitmap value);

    /** {@inheritDoc} */
    @Override
    public Bitmap get(String key) {
        Bitmap result = null;
        Reference<Bitmap> reference = cache.get(key);
        if (reference != null) {
            result = reference.get();
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean put(String key, Bitmap value) {
        cache.put(key, createReference(value));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public Collection<String> keys() {
        synchronized (cache) {
            return new HashSet<String>(cache.keySet());
        }
    }

    /** {@inheritDoc} */
    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bmpRef = cache.remove(key);
        return bmpRef == null ? null : bmpRef.get();
    }

}
