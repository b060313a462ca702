/*
 * Static helpers for local file work on Android: appending lines to text files, reading a whole
 * file into a string, creating directories, writing bitmaps, deleting files and directory trees,
 * summing sizes, picking a cache directory and saving an image so the media store lists it. The
 * methods share no state. deleteDir calls deleteFile for files and itself for subdirectories,
 * getSize recurses through its filter-free overload, and appendTimestampedLine puts
 * TimeHelper.now() in front of the content and hands off to appendLine. Most failures are caught
 * and printed or logged rather than thrown, so callers learn of errors only through return values
 * or not at all.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtil {

    /**
     * Creates the file if it is missing, then opens it in append mode so earlier content is kept,
     * and writes content followed by the platform line separator; e.g. two calls with "a" and "b"
     * leave the lines a and b. A failed create is only logged, and the write is still tried.
     */
    public static void appendLine(String fileFullName, String content) {
        File file = new File(fileFullName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter output = null;
        try {
            // Passing true to FileOutputStream appends instead of truncating; the writer uses the
            // platform default charset.
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            output.write(content, 0, content.length());
            output.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing the writer also flushes its buffer; without this the line may never reach
            // the file.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Reads line by line and rejoins the lines with \n, so \r\n endings become \n and every line,
     * including the last, ends with \n; e.g. a file holding "x\r\ny" returns "x\ny\n". A
     * directory, a missing file or a read error returns whatever was gathered so far, possibly the
     * empty string.
     */
    public static String readFile(String filePath) {
        String content = "";
        File readedFile = new File(filePath);
        if (!readedFile.isDirectory()) {
            InputStream inStream = null;
            try {
                inStream = new FileInputStream(readedFile);
                InputStreamReader inputStreamReader = new InputStreamReader(inStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                for (String line; (line = reader.readLine()) != null; ) {
                    content += line + "\n";
                }
            } catch (Exception e) {
                // Errors are only logged at debug level, and the caller still gets the partial
                // content.
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return content;
    }

    /**
     * Treats the argument as a directory path and creates it with any missing parents, then
     * creates an empty child file inside it whose name comes from StringDecoder; an existing
     * directory or file is left as it is.
     */
    public static void createDirAndFile(String destFileName) {
        File dir = new File(destFileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(destFileName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap to fileName in the given format, creating missing parent directories
     * first. FileOutputStream truncates an existing file, so it is overwritten. Errors are printed
     * and the method returns normally.
     */
    public static void saveBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            try {
                File file = new File(fileName);

                if (!file.exists()) {
                    try {
                        File parentFile = file.getParentFile();
                        if (null != parentFile && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                out = new FileOutputStream(fileName);
                // Quality 100 is the highest setting; lossless formats such as PNG ignore it.
                bitmap.compress(format, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            // Runs in finally so the stream is flushed and released even when compress threw.
            try {
                if (null != out) {
                    out.flush();
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件
     *
     * @param pathAndName 文件的本地路径及名称
     * @return 成功删除则返回true，否则返回false
     */
    public static boolean deleteFile(String pathAndName) {
        // Null, empty or whitespace-only paths return false without touching the file system.
        if (pathAndName == null || "".equals(pathAndName.trim())) {
            return false;
        }
        File file = new File(pathAndName);
        if (file.exists()) {//文件存在时
            // delete also removes an empty directory, but returns false for a non-empty one.
            return file.delete();
        }
        return false;
    }

    /**
     * 获取文件名
     *
     * @param pathandname 文件的路径及文件名
     * @return 文件名
     */
    public static String getFileName(String pathandname) {

        // Splits on a separator string from StringDecoder. split treats it as a regular expression
        // and drops trailing empty pieces, and the last remaining piece is returned. A null path
        // throws.
        String[] temp = pathandname.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String filename = null;
        if (temp != null && temp.length > 0) {
            filename = temp[temp.length - 1];
        }
        return filename;
    }

    /**
     * 追加带时间戳记录到指定文件
     *
     * @param fileFullName 文件绝对路径
     * @param content      将要记录的内容
     */
    public static void appendTimestampedLine(String fileFullName, String content) {
        // The timestamp and the content are joined by one space, e.g. time T and "started" give "T
        // started".
        appendLine(fileFullName, TimeHelper.now() + " " + content);
    }

    /**
     * 删除文件夹
     *
     * @param dir 需要删除的文件夹路径
     * @return 成功删除则返回true，否则返回false
     */
    public static boolean deleteDir(String dir) {
        // A trailing separator is added; File normalizes it away, so the path still names the same
        // directory.
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        // Depth-first: files go through deleteFile and subdirectories recurse. The first failure
        // stops the loop and returns false, leaving the rest of the tree in place.
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                } else {
                    flag = deleteDir(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        if (!flag) return false;
        // The directory itself is removed only after its children, since delete fails on a
        // non-empty directory.
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取文件或文件夹大小
     *
     * @param file                                file
     * @param mFileNameExtensionControllerFilter 文件名字扩展名称过滤器
     * @return Long
     */
    public static long getSize(File file, FilenameFilter mFileNameExtensionControllerFilter) {
        // Sums file lengths in bytes recursively, and a null or missing file gives 0. The filter
        // applies only to the direct children of the top directory, because the recursion goes
        // through getSize(File), which passes null and so lists everything below. E.g. a directory
        // holding a.txt of 10 bytes and b.log of 5 bytes, with a filter accepting .txt, gives 10.
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (!file.isDirectory()) {
            size = file.length();
        } else {
            File[] files = file.listFiles(mFileNameExtensionControllerFilter);
            if (files != null) {
                for (File f : files) {
                    size = size + getSize(f);
                }
            }
        }
        return size;
    }

    /**
     * 获取文件或文件夹大小
     *
     * @param file file
     * @return Long
     */
    public static long getSize(File file) {
        return getSize(file, null);
    }

    /**
     * Prefers the app's external cache directory when the storage state equals a StringDecoder
     * string or external storage is not removable. Otherwise, or if that directory is null or
     * missing, it falls back to the internal cache directory, and it returns null if neither
     * exists.
     */
    public static String getCachePath(Context context) {
        String cachePath = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (null != externalCacheDir && externalCacheDir.exists()) {
                cachePath = externalCacheDir.getPath();
            }
        }
        if (null == cachePath) {
            File cacheDir = context.getCacheDir();
            if (null != cacheDir && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }

        return cachePath;
    }

    /*
     * 保存图片到相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, boolean isJpeg, String title, Bitmap.CompressFormat format) {

        // 判断是否有权限
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Without the permission named by the StringDecoder string, a short toast is shown and
            // nothing is saved.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String fileName = "";
        // From Android Q on, the image is written through the MediaStore content resolver with no
        // direct file path. Older versions write a file under external storage and then register
        // it and broadcast its URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Uses the application's resolver from AppHelper rather than the passed context's.
            final ContentResolver resolver = AppHelper.getApplication().getContentResolver();
            ContentValues values = new ContentValues();
            // PNG selects one extension string and every other format the other; the extension
            // goes into both the display name and the second stored value.
            String extension = (format == Bitmap.CompressFormat.PNG) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title + StringDecoder.decode(new byte[]{}, new byte[]{}) + extension);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extension);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            // The standard pictures directory name is one of the stored values.
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
            // insert returns null when no row was created, which leads to the failure toast in the
            // else branch.
            Uri item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (item != null) {
                // try-with-resources closes the stream after compress; an IOException is ignored
                // and no toast appears.
                try (OutputStream os = resolver.openOutputStream(item)) {
                    if (os != null) {
                        bitmap.compress(format, 100, os);
                        //这里进行一些与用户交互提示操作
                        DebugNavigator.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (IOException ignored) {
                }
            } else {
                DebugNavigator.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The file name is the external storage root, a StringDecoder segment, the title and a
            // StringDecoder suffix. The two brand checks below can each replace it with another
            // layout.
            fileName = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{});
            // 获取手机品牌
            String brand = android.os.Build.BRAND;
            // 如果是特定品牌，则修改保存路径
            fileName = brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) : fileName;
            // 如果是另一特定品牌，则修改保存路径
            fileName = brand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) : fileName;
            File file = new File(fileName);
            try {
                File parentFile = file.getParentFile();
                // Missing parent directories are created before the file; errors here are only
                // printed.
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                FileOutputStream out = new FileOutputStream(file);
                // compress returns false if the bitmap could not be written. The toast needs both
                // that success and isJpeg, so calls with isJpeg false show none.
                boolean isSuccess = bitmap.compress(format, 100, out);
                try {
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (isSuccess && isJpeg) {
                    //这里进行一些与用户交互提示操作
                    DebugNavigator.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the file can't be opened, the method returns before the media store insert
                // and the broadcast.
                return;
            }
            try {
                ContentValues values = new ContentValues();
                // Registers the absolute path and one more StringDecoder value with the media
                // store so the image is listed.
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 保存图片
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The broadcast carries a file URI for the saved image and an action string from
            // StringDecoder.
            context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
        }

    }

}
