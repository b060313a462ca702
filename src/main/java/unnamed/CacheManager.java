/*
 * Reports and clears an app's cache. It sizes and deletes a fixed subdirectory of the cache
 * directory on disk, and clears Glide's memory and disk caches. getCacheSize sums file lengths
 * recursively, then turns the byte count into a two-decimal string with a unit suffix.
 * clearCacheFiles walks the same subdirectory bottom-up, deleting files before their now-empty
 * parent directories. The Glide calls are thread-bound: memory is cleared only on the main thread,
 * while disk clearing is moved off it. Failures in the file walk and the Glide calls come back as
 * false or a fallback string instead of as exceptions.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清理缓存的辅助类
 * <p>
 *  对外提供以下接口：
 *  {@link #clearMemoryCache(Application)},
 *  {@link #clearDiskCache2(Application)},[清理缓存需要在非主线程中执行]
 *  {@link #getCacheSize(Application)},
 *  {@link #clearCacheFiles(Application)}
 */
public class CacheManager {

    /**
     * Divides by 1024 per step and stops at the first unit whose value is below 1, rounding
     * half-up to two places. For example, 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015,
     * so the result is "1.50" plus the kilobyte suffix. Under 1024 bytes the raw double is used
     * unrounded, such as 512.0.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 递归删除缓存文件夹
     */
    private boolean deleteRecursive(String filePath, boolean deleteThisPath) {
        // Children are deleted first so that a directory is empty by the time its own delete is
        // tried; a directory still holding anything is kept. Any exception, such as one from
        // listing, is printed and makes the result false, but deletions already done stay done.
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {// 处理目录
                File[] files = file.listFiles();
                for (File childFile : files) {
                    deleteRecursive(childFile.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 递归计算文件的大小
     */
    private long calculateSize(File file) throws Exception {
        // A null listing, as for a plain file or an unreadable directory, adds nothing, so the
        // length of the file passed in is never counted, only what lies beneath it. An exception
        // is caught here and the sum gathered so far is returned.
        long blockSize = 0;
        try {
            File[] fileList = file.listFiles();
            if (null != fileList) {
                for (File f : fileList) {
                    if (f.isDirectory()) {
                        blockSize += calculateSize(f);
                    } else {
                        blockSize += f.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blockSize;
    }

    /**
     * 清除glide的磁盘缓存.
     *
     * @return true代表清除成功;false清除失败.
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            // 磁盘缓存需在后台线程清理
            if(Looper.myLooper() == Looper.getMainLooper()){
                // On the main thread the clear runs on a new thread and the method returns true at
                // once, so true only means the clear was started; errors inside that thread never
                // reach this catch.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else{
                Glide.get(application).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 直接删除缓存目录下的文件。
     *
     * @return true代表清除成功，false代表清除失败
     */
    public boolean clearCacheFiles(Application application) {
        // Passing true also removes the subdirectory itself once its contents are gone, not just
        // its files.
        boolean result =
                deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return result;
    }

    /**
     * 清除glide的内存缓存.
     *
     * @return true代表清除成功;false清除失败.
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Off the main thread nothing is cleared and false is returned, the same result as
            // when clearing throws.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports the size of the same subdirectory that clearCacheFiles deletes; if anything throws,
     * a decoded fallback string is returned instead.
     */
    public String getCacheSize(Application application) {
        try {
            return formatSize(calculateSize(new File(application.getCacheDir()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
