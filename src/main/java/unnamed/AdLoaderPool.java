/*
 * Caps how many ad loaders may run at once and tracks the ones that are running. canUseLoader
 * admits a loader only while the tracked count is below maxLoaders; it then posts the loader's
 * load to the main thread and records it. onLoadResult later drops the loader, either by equality
 * or by matching source key and loader id. The loaders set is shared state: getPriority,
 * onLoadResult and the insert in canUseLoader all go through the read/write lock. Each admission
 * or rejection is written to the debug log by reportLoad.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements AdChannelListener {
    /**
     * Capacity checked by canUseLoader. It starts at 0, so every loader is rejected until
     * setMaxLoaders raises it.
     */
    public int maxLoaders;

    /**
     * Loaders admitted by canUseLoader and not yet reported back through onLoadResult.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Log tag for reportLoad. It stays null or empty until the first report fills it.
     */
    public String cacheKey;

    /**
     * Uses the number of pending loaders as the priority, so a pool with three pending loaders
     * answers 3. The read lock keeps the size read from overlapping a locked add or remove.
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139140L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

    }

    @Override
    public void onLoadResult(AdLoader loader, boolean status) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // Set.remove relies on the loader's equals and hashCode. When that misses, the scan by
            // source key and loader id runs while the write lock is still held, and removes at
            // most one entry.
            if (!this.loaders.remove(loader)) {
                removeMatchingLoader(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139140L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

    }

    /**
     * Only stores the new cap; loaders already admitted stay tracked even if the set now exceeds
     * it.
     */
    @Override
    public void setMaxLoaders(int maxLoaders) {
        long startTime = System.currentTimeMillis();
        this.maxLoaders = maxLoaders;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes the first loader with the same source key and loader id.
    private void removeMatchingLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();

        while (iterator.hasNext()) {
            AdLoader e = iterator.next();
            // The stored loader's keys are the receivers of equals, so a stored loader with a null
            // source key makes this throw. The id is checked only after the source keys match.
            if (e.getSourceKey().equals(loader.getSourceKey()) && e.getLoaderId().equals(loader.getLoaderId())) {
                iterator.remove();
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139140L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Example: with maxLoaders 3 and two tracked loaders, the loader is posted, added to make
     * three, logged and true is returned. A later caller then reads 3 and gets false without being
     * added.
     */
    @Override
    public boolean canUseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int count = this.loaderCount();
        if (count >= this.maxLoaders) {
            this.reportLoad(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            ThreadUtils3.postToMainThread(loader::load);
            this.lock.writeLock().lock();

            try {
                this.loaders.add(loader);
            } catch (Throwable e) {
                this.lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            this.lock.writeLock().unlock();

            // The count in this message is the value read before the add.
            this.reportLoad(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    /**
     * Size read used by canUseLoader for its capacity check; it does not take the lock itself.
     */
    public int loaderCount() {
        long startTime = System.currentTimeMillis();
        int count = this.loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * The tag comes from the first loader logged, or from the first one after the tag became
     * empty, and is reused for later loaders even if their log tags differ.
     */
    public void reportLoad(AdLoader loader, String log) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogTag();
        }

        AppLogger2.debug(this.cacheKey, log);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
