/*
 * Keeps a process-wide set of registered directory paths and offers static helpers that delete
 * file trees and that write or decode UTF-8 text.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 缓存目录登记与文件读写
 */
public final class CacheDirRegistry {
    /**
     * A copy-on-write set lets threads register paths while others iterate, without
     * ConcurrentModificationException; a path registered twice is kept once.
     */
    private static final Set<String> cacheDirs = new CopyOnWriteArraySet<>();

    private CacheDirRegistry() {
    }

    public static void register(String dirPath) {
        cacheDirs.add(dirPath);
    }

    /**
     * Returns the live set, not a copy, so callers see later registrations and can also change it.
     */
    public static Set<String> getCacheDirs() {
        return cacheDirs;
    }

    /** 删除文件，目录连同其内容一起删除 */
    public static boolean deletePath(String path) {
        return deleteFile(new File(path));
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Their results
     * are ignored, so the return value tells only whether the top path itself was deleted.
     */
    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** 写入文本，append 为 false 时覆盖原内容 */
    public static boolean writeToFile(String filePath, String content, boolean append) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // Missing parent directories are created first; if that fails, nothing is written and
        // false is returned.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String asString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
