/*
 * Gives cache and temp File locations for a CacheKey inside one subdirectory of the app's cache
 * area. Each factory method works out the directory, registers its path with CacheDirRegistry and
 * creates it before naming the file with a prefix followed by the key.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 缓存文件工厂
 */
public class DiskCacheFactory extends CacheFactory {
    /**
     * 获取缓存目录路径
     */
    private File getCacheDir() {
        Context context = AppContextHolder2.getInstance().getContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir() returns null when external storage isn't available, so the
        // internal cache dir is used in that case.
        if (dir == null) {
            dir = context.getCacheDir();
        }

        return new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File createCacheFile(CacheKey key) {
        File cacheDir = getCacheDir();
        CacheDirRegistry.register(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getKey());
    }

    @Override
    public File createTempFile(CacheKey key) {
        File cacheDir = getCacheDir();
        CacheDirRegistry.register(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getKey());
    }

}
