/*
 * Extends Universal Image Loader's BaseDiskCache so that each cached file expires maxAge seconds
 * after it was last saved. Both save methods stamp the current time onto the file's last-modified
 * time and into an in-memory map. get compares the elapsed time against the limit and deletes
 * expired files. When the map has no entry, as after a restart, get falls back to lastModified and
 * records it. remove and clear keep the map in step with the disk.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 带过期时间的磁盘缓存
 */
public class TimedFileCache extends BaseDiskCache {

    /**
     * Limit in milliseconds, e.g. a maxAge of 3600 seconds gives 3,600,000.
     */
    private final long maxAgeMillis;

    /**
     * Keyed by File. Synchronized wrapping makes each single put, get or remove atomic.
     */
    private final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());

    /**
     * @param maxAge 缓存时间(秒)
     */
    public TimedFileCache(File cacheDir, long maxAge) {
        this(cacheDir, null, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public TimedFileCache(File cacheDir, File reserveCacheDir, long maxAge) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public TimedFileCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAge) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        this.maxAgeMillis = maxAge * 1000;
    }

    /**
     * Runs after every save, whatever super.save returned. Setting lastModified lets the age
     * survive loss of the in-memory map.
     */
    private void touch(String key) {
        File file = getFile(key);
        long timeStamp = System.currentTimeMillis();
        file.setLastModified(timeStamp);
        timestamps.put(file, timeStamp);
    }

    @Override
    public void clear() {
        super.clear();
        timestamps.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file != null && file.exists()) {
            boolean cached;
            Long loadingDate = timestamps.get(file);
            if (loadingDate == null) {
                cached = false;
                loadingDate = file.lastModified();
            } else {
                cached = true;
            }
            // The comparison is strict: with maxAge 60, a file exactly 60,000 ms old is kept,
            // while one 60,001 ms old is deleted.
            if (System.currentTimeMillis() - loadingDate > maxAgeMillis) {
                // The File is still returned after deletion, so callers see exists() as false for
                // an expired entry.
                file.delete();
                timestamps.remove(file);
            } else if (!cached) {
                // Records the disk timestamp so later lookups skip the lastModified read.
                timestamps.put(file, loadingDate);
            }
        }
        return file;
    }

    @Override
    public boolean save(String key, InputStream is, IoUtils.CopyListener progressCallback) throws IOException {
        boolean result = super.save(key, is, progressCallback);
        touch(key);
        return result;
    }


    @Override
    public boolean remove(String key) {
        // The map entry is dropped before the file is deleted, even if super.remove then fails.
        timestamps.remove(getFile(key));
        return super.remove(key);
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean result = super.save(key, bitmap);
        touch(key);
        return result;
    }
}
