/*
 * Counts ad loads for two ad positions and keeps the running total in an MMKV store, so it
 * survives restarts. The total is read from the store once when the object is built. Each
 * qualifying loadAd call then raises it under a write lock, logs the source type and new total,
 * passes the total as text to the callback, and writes it back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadCounter implements AdCallbackProvider {

    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock makes the increment, the callback and the save one step, so concurrent loads
     * each see a distinct count.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts from the stored value, or 0 when nothing has been stored yet.
     */
    private int loadCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    public AdLoadCounter() {}

    @Override
    public void setAdCallback(AdCallback callback) {
        // 不支持
    }

    @Override
    public int getPendingCount() {
        return 5;
    }

    @Override
    public void loadAd(AdLoader adLoader, AdCallback adCallback) {
        if (adLoader == null) return;
        final int createPath = adLoader.getAdPosition();
        // Only positions 6 and 4 are counted; any other position returns without changing the
        // count or calling the callback.
        if (createPath == 6 || createPath == 4) {
            lock.writeLock().lock();
            try {
                loadCount++;

                final String adPath = adLoader.getSourceType();
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPath);

                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);

                // The callback gets the count after the increment, e.g. the third counted load
                // passes "3".
                adCallback.onAdResult(String.valueOf(loadCount));

                store.encode(countKey, loadCount);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }
}
