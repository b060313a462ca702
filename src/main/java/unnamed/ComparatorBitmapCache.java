/*
 * Wraps another MemoryCache so that storing a bitmap first evicts the first cached entry whose key
 * the supplied comparator considers equal to the new key. Every other operation passes straight
 * through to the wrapped cache, which holds all the entries.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements MemoryCache {

    private final MemoryCache delegate;
    private final Comparator<String> keyComparator;

    public ComparatorBitmapCache(MemoryCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap icon) {
        // drop the first cached entry whose key the comparator treats as equal to the new key
        synchronized (delegate) {
            String oldKey = null;
            for(String cachedKey : delegate.keys()){
                if(keyComparator.compare(key, cachedKey) == 0){
                    oldKey = cachedKey;
                    break;
                }
            }

            if(oldKey != null){
                delegate.remove(oldKey);
            }
        }

        // Only the search and removal hold the delegate's lock; this put runs after the lock is
        // released, and its return value comes from the wrapped cache.
        return delegate.put(key, icon);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
