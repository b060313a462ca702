/*
 * Keeps a running count in an MMKV store and loads it at construction, with 0 when it is absent.
 * setAdCallback raises the count under a write lock, hands the new value to the callback as a
 * string, and then saves it. It skips all of this when the user's login is more than a day old.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ShowCounter implements AdCallbackProvider {

    private static final String counterPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String mmkvCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 读写锁；允许多个线程同时读操作，但只允许一个线程进行写操作
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int counter;
    private final MMKV store;

    public ShowCounter() {
        this.store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.counter = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void setAdCallback(AdCallback callback) {
        long StartTime1 = System.currentTimeMillis();
        UserApi userApi = ServiceLocator.get(UserApi.class);
        // When ServiceLocator returns null, the login-age check is skipped and counting always
        // proceeds.
        if (userApi != null) {
            long loginTime = userApi.getLoginTime();
            long interval = System.currentTimeMillis() - loginTime;
            // more than a day since login: stop counting
            if (interval > 24 * 60 * 60 * 1000) {
                AppLogger2.debug(counterPrefKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long StartTime2 = System.currentTimeMillis() - StartTime1;
                if (StartTime2 > 1717729139185L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The increment, the callback and the save share one write lock, so concurrent calls each
        // see and store a distinct value.
        lock.writeLock().lock();
        try {
            counter++;
            AppLogger2.debug(counterPrefKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
            // The callback runs before the save. If it throws, the in-memory count is already
            // raised but not persisted, while the finally block still releases the lock.
            callback.onAdResult(String.valueOf(counter));
            store.encode(mmkvCountKey, counter);
        } finally {
            lock.writeLock().unlock();
            long StartTime3 = System.currentTimeMillis() - StartTime1;
            if (StartTime3 > 1717729139185L) System.out.println(StartTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPendingCount() {
        long StartTime1 = System.currentTimeMillis();
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139185L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 10030;
    }

    @Override
    public void loadAd(AdLoader loader, AdCallback callback) {
        long StartTime1 = System.currentTimeMillis();
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139185L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
