/*
 * Static helpers that empty or remove a directory tree and copy one stream into another.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 删除目录下的所有文件，delete为true时同时删除目录本身
     */
    public static void deleteRecursively(String path, boolean delete) {
        if (TextUtils.isEmpty(path))
            return;

        File f = new File(path);
        if (!f.exists())
            return;

        // listFiles() returns null when the path is not a directory
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                // The delete flag is passed down, so subdirectories are removed only when delete
                // is true; otherwise they are emptied but kept.
                if (child.isDirectory())
                    deleteRecursively(child.getAbsolutePath(), delete);
                else
                    child.delete();
            }
        }
        if (delete)
            f.delete();
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        int size = 512;
        byte[] buf = new byte[size];
        int l;
        while ((l = in.read(buf)) != -1) {
            out.write(buf, 0, l);
        }

        // Both streams are closed once input reaches its end, so callers must not reuse them.
        in.close();
        out.close();
    }
}
