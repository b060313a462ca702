package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements BitmapMemoryCache {

    private final BitmapMemoryCache delegate;
    private final Comparator<String> keyComparator;

    public ComparatorBitmapCache(BitmapMemoryCache delegate, Comparator<String> keyComparator) {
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
