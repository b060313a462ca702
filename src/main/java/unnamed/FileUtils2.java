/*
 * Static helpers for Android file work: reading text from files, streams, assets, raw resources
 * and MediaStore URIs; writing, copying and deleting files and directory trees; gzip compression;
 * zip extraction; size, name and extension helpers; and storage queries. Most methods catch I/O
 * errors themselves and report failure through a null, empty-string or false return, but
 * copyStream and unzipFile let IOException reach the caller. Several methods delegate to others
 * here: copyFile calls writeStreamToFile, readFileToString calls readTextWithBom, readFileAsText
 * goes through readStreamToString and copyChars, and the external-file writers pass through
 * appendExternalFileTimed into writeExternalFile. The MediaStore read and write helpers get their
 * target URI from getMediaStoreFileUri. Nearly every method records its start time and prints the
 * elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {
    /**
     * Decoded once at class load and placed between the external storage root, a decoded folder
     * name and the caller's relative path in writeExternalFile and readExternalStorageText, so
     * both methods build the same path layout.
     */
    public static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Assigned only here, once at class load, so every isStateChanged call compares against the
     * same decoded value.
     */
    private static String expectedState = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 在应用私有目录下准备目标文件路径
    private static String prepareDirFile(Context context, String filename) {
        // Returns a path inside a private directory obtained from getDir, and creates that
        // directory if it is missing. If a file with this name already exists, it is deleted and
        // recreated empty, so the caller's FileOutputStream starts from zero bytes. If it does not
        // exist, nothing is created here and the caller's stream creates it. An IOException is
        // printed and the path is still returned.
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(dirPath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }

            file = new File(dirPath + File.separator + filename);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String fullName = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + fullName);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        // Elapsed wall-clock milliseconds are printed only when they exceed this fixed constant.
        // The same check recurs in nearly every method below and never changes a return value.
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullName;
    }

    /**
     * 删除文件夹下的指定文件
     *
     * @param path 文件夹路径
     */
    public static void deleteDefaultFile(String path) {
        // Deletes one child of the given folder whose name comes from a decoded constant, so
        // callers choose only the folder. A missing file does nothing, and the boolean from delete
        // is discarded, so callers learn nothing about the outcome.
        long startTime = System.currentTimeMillis();
        File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以指定编码从输入流读取字符串
     *
     * @param ins      输入流
     * @param encoding 编码
     * @return 字符串，失败时为null
     */
    public static String readStreamToString(InputStream ins, String encoding) {
        // Decodes the whole stream with the named charset by copying it through copyChars into a
        // StringWriter. Any exception, including an unsupported encoding name, is printed and null
        // is returned. Closing the reader in finally also closes ins, even on success, so callers
        // must not read from ins afterwards.
        long startTime = System.currentTimeMillis();
        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();
            reader = new InputStreamReader(ins, encoding);
            copyChars(reader, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 复制asset文件至应用私有目录
     *
     * @param context
     * @param filename
     * @return String 文件路徑
     */
    public static String copyAssetToFile(Context context, String filename) {
        // The asset is opened before prepareDirFile runs, so a missing asset fails before any
        // destination file is touched and the method returns null. Otherwise the bytes are copied
        // in 1 KB chunks with a flush after each one. An IOException during the copy is printed
        // and the already prepared path is still returned, so a non-null result alone does not
        // show that the copy completed.
        long startTime = System.currentTimeMillis();
        String dstFullName = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(filename);

            dstFullName = prepareDirFile(context, filename);

            out = new FileOutputStream(new File(dstFullName));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }

            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();

                if (out != null)
                    out.close();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        return dstFullName;
    }

    /**
     * Opens source and hands the stream to writeStreamToFile, which deletes and rewrites dest. The
     * inner finally closes the input whatever that call returns. A missing source raises
     * FileNotFoundException, and that, or an IOException from closing, maps to false.
     */
    public static boolean copyFile(File source, File dest) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            InputStream in = new FileInputStream(source);
            try {
                result = writeStreamToFile(in, dest);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            result = false;
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * 删除指定文件
     *
     * @param fileName
     */
    public static boolean deleteFile(String fileName) {
        // Returns true only when a non-blank path names an existing entry and File.delete
        // succeeds; null, blank (for example "  ") or missing paths give false. File.delete cannot
        // remove a non-empty directory, which is why deleteDirectory clears children before
        // deleting their parent.
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (null != fileName && !"".equals(fileName.trim())) {
            File file = new File(fileName);
            if (file.exists()) {
                result = file.delete();
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 输出文本至目标文件
     *
     * @param path    目标路径
     * @param content 内容
     * @param append  追加文本
     */
    public static void writeTextToFile(String path, String content, boolean append) {
        // Creates any missing parent directories, then the file, so even empty content leaves a
        // file behind. It then writes with FileWriter in the platform default charset, appending
        // or truncating according to append. IOException is printed and swallowed, but a null
        // content throws NullPointerException to the caller, because only IOException is caught.
        long startTime = System.currentTimeMillis();
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(path, append);
            fileWriter.write(content);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes depth-first: files go through deleteFile, subdirectories recurse, and the directory
     * itself is removed only after every child succeeded. The first failure stops the loop and
     * returns false, so children deleted before it stay gone and the rest remain. A trailing
     * separator is appended so "a/b" and "a/b/" behave alike. A missing path or a plain file
     * returns false without deleting anything.
     */
    public static boolean deleteDirectory(String filePath) {
        long startTime = System.currentTimeMillis();
        boolean flag = false;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Starting at true means an empty directory skips the loop and goes straight to deleting
        // itself.
        flag = true;
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //删除当前目录
        boolean deleteResult = dirFile.delete();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deleteResult;
    }

    /**
     * 获取外部文件目录，不可用时返回内部files目录
     *
     * @param context    应用上下文对象context
     * @param folderName 文件夹名
     * @return 文件目录
     */
    public static File getExternalFilesDirOrDefault(Context context, String folderName) {
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback is the
        // internal files root itself, not a subfolder named folderName, so the two branches
        // produce different directory layouts.
        long startTime = System.currentTimeMillis();
        File result;
        File folder = context.getExternalFilesDir(folderName);
        if (folder == null) {
            result = context.getFilesDir();
        } else {
            result = folder;
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 复制asset文件到内部存储的files目录
     *
     * @param context context对象
     * @param src     源文件名称
     * @return 文件路径
     */
    public static String copyAssetToInternal(Context context, String src) {
        // Copies an asset into internal storage under the same name through openFileOutput, which
        // truncates any existing file. src must be a plain name: for "dir/a.txt" openFileOutput
        // throws IllegalArgumentException, which this catch does not handle. Copy errors are
        // printed and swallowed.
        long startTime = System.currentTimeMillis();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getAssets().open(src);
            out = context.openFileOutput(src, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The returned path is built from getFilesDir and src whether or not the copy succeeded,
        // so after an error it may point to a missing or partial file.
        String outName = new File(context.getFilesDir(), src).getPath();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outName;
    }

    /**
     * 查询指定文件名的文件Uri，不存在时在Documents目录下建立
     *
     * @param context  应用上下文对象context
     * @param fileName 文件名
     * @return File Uri，失败时为null
     */
    public static Uri getMediaStoreFileUri(Context context, String fileName) {
        // Queries the Files table with a decoded selection that has fileName as its only argument,
        // and builds a content URI from the id of the first row. If no row comes back, it inserts
        // a new row with fileName, a second decoded value and a path rooted at the Documents
        // directory, and returns the URI from insert. Any exception is printed and null is
        // returned, and the cursor is closed in finally. Callers that only want to read can still
        // cause a row to be created.
        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri tableUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both SDK branches use decoded volume names. The per-row URI further down repeats the
            // same SDK test, so the id from this table is attached to the volume that was chosen
            // here.
            tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tableUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {fileName};
        Cursor cursor = null;
        Uri uri = null;
        try {
            // query may return null, which is handled like an empty result and leads to an insert.
            // If the decoded id column is not in the cursor, getColumnIndex gives -1, getLong
            // throws, and the catch turns that into a null result.
            cursor = contentResolver.query(tableUri, new String[]{}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else
                    uri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            } else {
                // The new row's values are decoded column names and values. Only the path value
                // differs by SDK level, and it is always Environment.DIRECTORY_DOCUMENTS followed
                // by a separator and a decoded folder name.
                ContentValues cv = new ContentValues();
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // insert returns null when the provider rejects the row, and that null becomes the
                // method's result.
                uri = contentResolver.insert(tableUri, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return uri;
    }

    /**
     * 读取文本中的字符串，依赖字符串开头是否带BOM判断解码格式
     *
     * @param ins 文件InputStream
     * @return String 字符串
     */
    public static String readTextWithBom(InputStream ins) {
        // Peeks at up to three bytes between mark and reset, so the decoder chosen below starts
        // reading from the stream's first byte. The text is then read line by line and rejoined
        // with "\n" after every line, including the last, so "a\r\nb" comes back as "a\nb\n". A
        // stream shorter than three bytes leaves the unread slots at zero and falls through to the
        // default branch. An IOException returns the text read so far, and an empty stream gives
        // "". Closing the reader also closes ins.
        long startTime = System.currentTimeMillis();
        String allString = "";
        BufferedReader reader = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(ins);
            //使用缓冲流判断编码类型
            bis.mark(4);//标记当前位置，读取BOM后重置
            byte[] first3bytes = new byte[3];
            bis.read(first3bytes);
            bis.reset();//reset()重置回到mark标记的位置
            // EF BB BF为UTF-8 BOM，FF FE / FE FF为UTF-16 BOM
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) { // UTF-8 BOM
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) { // Unicode BOM
                // From this branch on only the first two bytes are tested, so FF FE 41, for
                // example, selects this decoder whatever the third byte is.
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) { // Unicode-bigendian BOM
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF)
            {
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                // 没有BOM时使用默认编码
                reader = new BufferedReader(new InputStreamReader(bis,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // Rebuilding the text through string concatenation makes each appended line copy
            // everything read so far.
            String line = "";
            line = reader.readLine();
            while (line != null) {
                allString = allString + line + "\n";
                line = reader.readLine();
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return allString;
    }

    /**
     * 复制流
     *
     * @param inputStream  数据
     * @param outputStream 输出流
     * @return 复制的字节数
     * @throws IOException 读写失败
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies until read returns -1 in 4 KB chunks, neither flushing nor closing either stream,
        // so both remain the caller's to manage. IOException propagates. The count is an int, so
        // after Integer.MAX_VALUE bytes (about 2 GB) it wraps negative, while the copy itself
        // carries on.
        long startTime = System.currentTimeMillis();
        final int BUFFER_SIZE = 1024 * 4;
        byte[] buffer = new byte[BUFFER_SIZE];
        int count = 0;
        int n = 0;
        while (-1 != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            count += n;
        }

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 写入外部存储文件并统计耗时
     *
     * @param directoryName directoryName
     * @return boolean 写入结果
     */
    private static boolean appendExternalFileTimed(Context context, String directoryName, String fileName, boolean bAppend, String data) {
        // Forwards every argument unchanged to writeExternalFile. directoryName becomes the
        // relative path, the argument named fileName becomes configName, which is the text
        // written, and bAppend becomes deleteExisted: true appends fileName's text plus data,
        // false overwrites with fileName's text alone.
        long startTime = System.currentTimeMillis();
        boolean res = writeExternalFile(context, directoryName, fileName, bAppend, data);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 新建文件夹及其中的文件
     *
     * @param folderPath 文件夹路径,如/sdcard/
     */
    public static void createDirWithFile(String folderPath) {
        // Creates the directory chain if it is missing, then an empty file with a decoded fixed
        // name inside it. An existing file is left untouched, so repeated calls do no harm. The
        // mkdirs result is not checked, so a folder that could not be made shows up only as a
        // printed exception from createNewFile.
        long startTime = System.currentTimeMillis();
        File xposedViewFile = new File(folderPath);
        if (!xposedViewFile.exists()) {
            xposedViewFile.mkdirs();
        }

        File logFile = new File(folderPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除文件；若为目录，先删除其直接子项
     *
     * @param deletePath deletePath
     * @return boolean 是否删除成功
     */
    public static boolean deleteRecursively(String deletePath) {
        // Deletes a file, or a directory after passing each direct child to deleteFile. deleteFile
        // uses File.delete, so a child directory that still has contents survives; the final
        // delete of the parent then fails and false is returned. Only one level is cleared, and
        // deleteDirectory is the method that handles whole trees. A null, empty or missing path
        // gives false.
        long startTime = System.currentTimeMillis();
        if (null == deletePath || "".equals(deletePath)) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File file = new File(deletePath);

        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }


        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (File component : children) {
                deleteFile(component.getAbsolutePath());
            }
        }
        boolean deleteSuccess = file.delete();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deleteSuccess;
    }

    /**
     * 读取文件文本，根据BOM判断编码
     *
     * @param fileName 文件完整路径
     * @return 文本，文件不存在时为空串
     */
    public static String readFileToString(String fileName) {
        // Opens the path and leaves decoding to readTextWithBom, whose reader closes the stream,
        // so the close in finally repeats that on an already closed FileInputStream, which has no
        // effect. A missing file prints the trace and returns "", which callers cannot tell apart
        // from an empty file.
        long startTime = System.currentTimeMillis();
        FileInputStream ins = null;

        try {
            ins = new FileInputStream(fileName);
            String content = readTextWithBom(ins);
            return content;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != ins) {
                    ins.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        return "";
    }

    /**
     * 读取APK文件的图标
     *
     * @param context context
     * @param apkPath apkPath
     * @return Drawable 图标，失败时为null
     */
    public static Drawable loadApkIcon(Context context, String apkPath) {
        // getPackageArchiveInfo parses the archive without installing it and returns null when the
        // file cannot be parsed, which gives a null result. An OutOfMemoryError while decoding the
        // icon is caught and also gives null.
        long startTime = System.currentTimeMillis();
        PackageManager manager = context.getPackageManager();
        Drawable drawable = null;
        PackageInfo info = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // loadIcon reads resources from the application's source paths, so both are pointed at
            // the archive file before it is called.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                drawable = appInfo.loadIcon(manager);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 不存在则建之。
     *
     * @param fullName fullName
     * @return boolean 是否新建成功
     */
    public static boolean createFileIfAbsent(String fullName, boolean overwrite) {
        // Returns true only when a new file was created. It returns false when the file exists and
        // overwrite is false, when the path ends with a separator, when the parent cannot be
        // created, or when createNewFile fails or throws. With overwrite true an existing file is
        // deleted first; if that delete fails, createNewFile later returns false. fullName needs a
        // parent component: for a bare name like "a.txt" getParentFile is null and the parent
        // check throws NullPointerException.
        long startTime = System.currentTimeMillis();
        File file = new File(fullName);

        if (file.exists()) {
            if (!overwrite) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + fullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                file.delete();
            }
        }

        // 不是合法路径
        if (fullName.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + fullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 判断文件夹是否存在
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        try {
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + fullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + fullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + fullName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 递归获取文件夹大小
     *
     * @param file file
     * @return long 文件大小
     */
    public static long getFolderSize(File file) {
        // Delegates to getSizeWithFilter with a null filter, so every file in the tree is counted.
        // A plain file gives its own length and a missing path gives 0.
        long startTime = System.currentTimeMillis();
        long size = getSizeWithFilter(file, null);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * gzip压缩byte数组
     *
     * @param data data
     * @return byte[] 压缩后的数据
     */
    public static byte[] gzipCompress(byte[] data) {
        // GZIPOutputStream.close finishes the deflater and writes the gzip trailer, so toByteArray
        // is read only after the finally block has closed gzip, and the bytes are then complete.
        // If write throws, for example a NullPointerException for null data, which is caught as
        // Exception, the header and trailer from the constructor and close are still returned
        // rather than null.
        long startTime = System.currentTimeMillis();
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);

            gzip.write(data);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != gzip) {
                try {
                    // 先关闭gzip，再关闭byte数组流
                    gzip.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (null != bos) {
                try {
                    bos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null != bos ? bos.toByteArray() : null;
    }

    /**
     * 保存数据
     *
     * @param path 文件路径
     * @param data 文件内容
     */
    public static void writeStringToFile(String path, String data) {
        // Truncates or creates the file and writes data encoded in the platform default charset.
        // Parent directories are not created, so a missing parent makes FileOutputStream throw,
        // and that is printed and ignored. A null data is caught the same way.
        long startTime = System.currentTimeMillis();
        try
        {
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(data.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取文件拓展名
     *
     * @param fileName fileName
     * @return String extension
     */
    public static String getFileExtension(String fileName) {
        // Returns the text after the last dot, or "" when there is none. "a.tar.gz" gives "gz" and
        // "name." gives "". The dot search ignores separators, so "dir.v2/file" gives "v2/file". A
        // null name throws NullPointerException.
        long startTime = System.currentTimeMillis();
        String extension = "";
        if (fileName.lastIndexOf('.') != -1) {
            extension = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extension;
    }

    /**
     * 写入外部存储目录下的文件
     *
     * @param folderPath    外部存储目录下的相对文件路径
     * @param configName    写入内容
     * @param deleteExisted 为true时追加写入，并在内容后附加data
     * @return boolean
     */
    private static boolean writeExternalFile(Context context, String folderPath, String configName, boolean deleteExisted, String data) {

        // Builds the target as external root + separator + decoded folder + separator +
        // folderPath, so "cfg/a.json" lands in a cfg subfolder under the decoded folder. Parent
        // directories are created first. deleteExisted is passed as FileWriter's append flag: true
        // appends configName followed by data, and false truncates and writes configName alone.
        // Returns true after the flush. An IOException is printed and false returned, with the
        // writer closed in finally in both cases.
        long startTime = System.currentTimeMillis();
        FileWriter writer = null;
        try {
            String folderName = android.os.Environment.getExternalStorageDirectory().getPath() + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + folderPath;
            String fullPath = folderName;
            File xposedLogFile = new File(fullPath);
            File logdir = xposedLogFile.getParentFile();

            if (null != logdir && !logdir.exists())
                logdir.mkdirs();

            // The file must be writable shared storage; FileWriter throws IOException, turned into
            // false, when the directory could not be created or access is denied.
            writer = new FileWriter(xposedLogFile, deleteExisted);
            String writedata = configName;
            if (deleteExisted)
                writedata += data;

            writer.write(writedata);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + writedata);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return false;
    }

    /**
     * 将数据解压缩为字符串，非gzip数据按原样读取
     *
     * @param in in
     * @return String
     */
    public static String decompressToString(byte[] in) {
        // Reads the first two bytes through readUnsignedShort and compares them with 0x1F8B: for
        // 1F 8B it computes 0x1F00 | 0x8B = 0x1F8B. Gzip data is inflated and other data is read
        // as it is; both are decoded with a decoded charset name. Lines are joined with no
        // separator, so "a\nb" becomes "ab". Input shorter than two bytes throws
        // ArrayIndexOutOfBoundsException before the try block, and a null array throws
        // NullPointerException.
        long startTime = System.currentTimeMillis();
        byte[] signatureBytes = new byte[]{in[0], in[1],};
        // gzip头部魔数 1F 8B
        boolean isGzip = readUnsignedShort(signatureBytes) == 0x1F8B;
        StringBuilder strDecompress = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(in);
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String row;
            while ((row = reader.readLine()) != null) {
                strDecompress.append(row);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String returnstring = strDecompress.toString();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnstring;
    }


    /**
     * 保存位图
     *
     * @param bitmap   位图
     * @param fileName 路径
     * @param format   格式
     */
    public static boolean saveBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        // A null or recycled bitmap returns false. Otherwise prepareFile(fileName, false) deletes
        // any existing file and creates parent directories. compress then writes at quality 100,
        // which lossless formats such as PNG ignore, and its boolean becomes the result.
        // Exceptions are printed and give false.
        long startTime = System.currentTimeMillis();
        if (bitmap == null || bitmap.isRecycled()) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean result = false;
        try {
            prepareFile(fileName, false);
            OutputStream fos = new FileOutputStream(fileName);
            result = bitmap.compress(format, 100, fos);
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * 文件是否存在
     *
     * @param fileName 文件路径
     * @return true存在
     */
    public static boolean fileExists(String fileName) {
        // A null path makes the File constructor throw NullPointerException, and the catch turns
        // that into false, so null and missing paths are reported alike.
        long startTime = System.currentTimeMillis();
        boolean status;
        try {
            File file = new File(fileName);
            status = file.exists();
        } catch (Exception e) {
            status = false;
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return status;
    }

    /**
     * 获取外部存储空间信息
     *
     * @return 存储信息，不可用时为null
     */
    public static StorageInfo getExternalStorageInfo() {
        // Returns null unless the platform storage state equals a decoded state string. Sizes are
        // block count times block size: 1,000,000 blocks of 4096 bytes give totalBytes
        // 4,096,000,000. The long locals keep that product from overflowing int. An
        // IllegalArgumentException from StatFs is printed and null is returned.
        long startTime = System.currentTimeMillis();
        StorageInfo storageInfo = null;

        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File extStorageDirectory = Environment.getExternalStorageDirectory();

            try {
                StatFs statFs = new StatFs(extStorageDirectory.getPath());
                long bc = statFs.getBlockCount();
                long bs = statFs.getBlockSize();
                long absb = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();

                storageInfo = new StorageInfo();
                // Available bytes use getAvailableBlocks, the blocks usable by apps, so
                // availableBytes can be less than the free space reported by getFreeBlocks.
                storageInfo.totalBytes = bc * bs;
                storageInfo.availableBytes = absb * bs;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return storageInfo;
    }

    /**
     * Plain holder filled only by getExternalStorageInfo. Both fields are byte counts derived from
     * StatFs block figures, and a caller receives either a filled instance or null, never one with
     * unset fields.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * True when newState differs from the class-load value of expectedState. A null newState
     * throws NullPointerException, because equals is called on it.
     */
    public static boolean isStateChanged(String newState) {
        long startTime = System.currentTimeMillis();

        boolean res = !newState.equals(expectedState);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 以追加方式写入外部存储目录下的文件
     *
     * @param directoryName directoryName
     * @return boolean 写入结果
     */
    public static boolean writeExternalFileAppend(Context context, String directoryName, String fileName, String data) {

        // Passes append true to the timed wrapper, so writeExternalFile appends fileName's text
        // followed by data to the file at directoryName. The elapsed-time check then runs a second
        // time around the wrapper.
        long startTime = System.currentTimeMillis();
        boolean res = appendExternalFileTimed(context, directoryName, fileName, true, data);

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 检查asset中的文件是否存在
     *
     * @param context context
     * @param name    name
     * @return boolean existed
     */
    public static boolean assetExists(Context context, String name) {
        // A successful open is treated as existence; AssetManager.open throws for a missing name,
        // so existed stays false. The probe stream is closed in finally, and the log line there
        // runs for both outcomes.
        long startTime = System.currentTimeMillis();
        boolean existed = false;
        InputStream inStream = null;

        try {
            AssetManager assetManager = context.getAssets();
            if (null != assetManager)
                inStream = assetManager.open(name);

            existed = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);

            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return existed;
    }

    /**
     * 读一个对应文件的字符串 最简洁的那种
     *
     * @param filename 文件路径
     * @return string 文本的字符串
     */
    public static String readFileAsText(String filename) {

        // Returns null for a null or empty name, a missing file or a read error. Otherwise it
        // returns the whole file decoded by readStreamToString with a decoded charset name.
        // readStreamToString closes fs through its reader, and the close in finally repeats that
        // without effect.
        long startTime = System.currentTimeMillis();
        FileInputStream fs = null;

        if (null == filename || "".equals(filename)) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        File file = new File(filename);
        if (!file.exists()) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            fs = new FileInputStream(file);
            String fileAsString = readStreamToString(fs, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return fileAsString;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (null != fs) {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }

        return null;

    }

    // 读取外部存储目录下的文件文本
    public static String readExternalFile(Context context, String fileName) {
        // Forwards to readExternalStorageText, so fileName is relative to the decoded folder under
        // external storage and "" comes back when the file is missing or unreadable.
        long startTime = System.currentTimeMillis();
        String data = readExternalStorageText(context, fileName);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    // 读取一个RawRes数据
    public static String readRawResource(Context context, int id) {
        // Makes a single read of at most 128 bytes, decodes it in the platform default charset and
        // trims it. A 200-byte resource therefore gives at most its first 128 bytes. A null
        // context, an empty resource, or any Throwable, including Resources.NotFoundException for
        // an unknown id, gives null.
        long startTime = System.currentTimeMillis();
        if (null == context) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        InputStream is = null;
        String module = null;
        try {
            is = context.getResources().openRawResource(id);
            if (null != is) {
                byte[] data = new byte[128];
                int size = is.read(data);
                if (size > 0) {
                    module = new String(data, 0, size).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return module;

    }

    /**
     * 获取外部存储的全路径
     *
     * @return path
     */
    public static String getExternalStoragePath() {
        // Returns the shared storage root, the same base that writeExternalFile and
        // readExternalStorageText extend with the decoded folder.
        long startTime = System.currentTimeMillis();
        String path = android.os.Environment.getExternalStorageDirectory().getPath();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Sums file lengths recursively; directories add no length of their own. The filter is applied
     * at every directory level, so a filter that rejects a directory's name drops its whole
     * subtree, and a filter written for files must also accept directories for them to be
     * descended. listFiles returns null for unreadable directories, and those count as 0. A null
     * or missing file gives 0.
     */
    public static long getSizeWithFilter(File file, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        long size = 0;

        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] children = file.listFiles(filter);
                if (children != null) {
                    for (File f : children) {
                        size += getSizeWithFilter(f, filter);
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * 获取文件拓展名或文件名
     *
     * @param fileName fileName
     * @return String extensionOrName
     */
    public static String getFileExtensionOrName(String fileName) {
        // Returns the text after the last dot and otherwise falls back to the whole input: "a.txt"
        // gives "txt", while "a" and "a." both come back unchanged, as do null and "".
        // getFileExtension returns "" for a missing extension, but this method returns the name.
        long startTime = System.currentTimeMillis();
        String extensionOrName = fileName;
        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');
            if (i > -1 && i < fileName.length() - 1) {
                extensionOrName = fileName.substring(i + 1);
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extensionOrName;

    }

    /**
     * 覆盖写入数据
     *
     * @param directoryName 文件路径
     * @param fileName      写入内容
     * @return boolean
     */
    public static boolean writeExternalFileOverwrite(Context context, String directoryName, String fileName) {
        // Passes append false and empty data, so the file at directoryName is truncated and then
        // holds only the text passed as fileName.
        long startTime = System.currentTimeMillis();
        boolean res = appendExternalFileTimed(context, directoryName, fileName, false, "");

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 通过MediaStore写入文件
     *
     * @param folderPath    文件名
     * @param configName    写入内容
     * @param deleteExisted 为true时追加写入并附加data，否则清空后写入
     * @param data          data
     * @return boolean
     */
    private static boolean writeMediaStoreFile(Context context, String folderPath, String configName, boolean deleteExisted, String data) {
        // Resolves or creates the MediaStore row through getMediaStoreFileUri and opens it through
        // the content resolver with one of two decoded mode strings. When deleteExisted is false
        // the channel is truncated to 0 before configName is written. Otherwise configName
        // followed by data is written at the position the open mode gives. Text is encoded in the
        // platform default charset. Returns true once the write call completes and false on a null
        // URI, a null stream or an IOException.
        long startTime = System.currentTimeMillis();
        Uri fileUri = getMediaStoreFileUri(context, folderPath);
        if (null == fileUri) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getDisplayName makes an extra provider query, so it runs only when logging is on.
        if (AppLogger2.isEnabled())
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, fileUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri.toString());

        OutputStream outputStream = null;
        FileChannel channel = null;
        try {
            String fileContent;
            if (!deleteExisted) {
                fileContent = configName;
                outputStream = context.getContentResolver().openOutputStream(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                outputStream = context.getContentResolver().openOutputStream(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                fileContent = configName + data;
            }
            // openOutputStream may return null; nothing is written then and the method falls
            // through to false.
            if (null != outputStream) {
                // The stream must be a FileOutputStream to reach its channel; any other stream
                // type raises ClassCastException, which the IOException catch does not handle.
                channel = ((FileOutputStream) outputStream).getChannel();
                if (!deleteExisted)
                    channel.truncate(0);

                channel.write(ByteBuffer.wrap(fileContent.getBytes()));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != outputStream)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != channel)
                        channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return false;
    }

    /**
     * 移除文件拓展名，i.e "htpconfig.json" -> "htpconfig"
     *
     * @param fileName fileName
     * @return String exceptionOrSelf
     */
    public static String removeExtensionSafe(String fileName) {
        // Cuts at the last dot: "htpconfig.json" gives "htpconfig", "a.b.c" gives "a.b", ".env"
        // gives "" and "name." gives "name". A name without a dot, null or "" comes back
        // unchanged.
        long startTime = System.currentTimeMillis();
        String exceptionOrSelf = fileName;
        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf('.');
            if (i > -1 && i < fileName.length()) {
                exceptionOrSelf = fileName.substring(0, i);
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exceptionOrSelf;

    }

    /**
     * 复制文件，目标文件不存在时先创建
     */
    public static void copyFileTo(String sourceFile, String destFile) {
        // Returns without doing anything when the source is missing. A missing destination gets
        // its parent chain and an empty file. FileOutputStream then truncates it, so an existing
        // destination is overwritten. destFile needs a parent component, because for a bare name
        // getParentFile is null and the mkdirs call throws NullPointerException. Errors are
        // swallowed after closing what was opened, and the void return gives callers no success
        // signal.
        long startTime = System.currentTimeMillis();
        File srcFile = new File(sourceFile);
        if (!srcFile.exists()) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        File dstFile = new File(destFile);
        if (!dstFile.exists()) {
            dstFile.getParentFile().mkdirs();  // 目标目录可能尚未创建
            try {
                dstFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        InputStream inStream = null;
        OutputStream outStream = null;
        try {
            inStream = new FileInputStream(srcFile);
            outStream = new FileOutputStream(dstFile);

            int byteRead;
            byte[] buf = new byte[1024 * 4];
            // The loop ends on any read result of 0 or less, which for a FileInputStream means end
            // of file.
            while ((byteRead = inStream.read(buf)) > 0) {
                outStream.write(buf, 0, byteRead);
            }

            if (null != inStream)
                inStream.close();

            if (null != outStream) {
                outStream.flush();
                outStream.close();
            }
        } catch (Exception e) {
            try {
                if (null != inStream) {
                    inStream.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (null != outStream) {
                    outStream.flush();
                    outStream.close();
                }
            } catch (Exception ignored) {
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把一坨文字拼到原文件后面
     *
     * @param fileName fileName
     * @param data     data
     */
    public static void overwriteFile(String fileName, String data) {
        // The flag passed is true, so writeTextToFile appends data after the existing content, as
        // the doc comment above describes. Passing false to writeTextToFile replaces the content
        // instead.
        long startTime = System.currentTimeMillis();
        boolean overwriteFile = true;
        writeTextToFile(fileName, data, overwriteFile);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将前两个字节按大端顺序组合为整数
     *
     * @param bytes bytes
     * @return int 组合结果
     */
    public static int readUnsignedShort(byte[] bytes) {
        // Combines bytes[0] as the high byte with bytes[1], masked to 0..255, as the low byte:
        // {0x1F, 0x8B} gives 0x1F8B (8075). The first byte is used without masking, so values from
        // 0x80 upward make the result negative, for example {0x80, 0x00} gives -32768. Needs at
        // least two elements.
        long startTime = System.currentTimeMillis();
        int i = (bytes[0] << 8) | (bytes[1] & 0xff);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 格式化时间
     *
     * @param context context
     * @param time    时间戳
     * @return String 结果
     */
    public static String formatDateTime(Context context, long time) {
        // Formats the epoch-millisecond time with the user's locale date format and time format,
        // which follows the device 12/24-hour setting, joined by one space.
        long startTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        Date date = new Date(time);

        String sDate = dateFormat.format(date) + " " + timeFormat.format(date);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sDate;
    }

    // 格式化展示文件大小信息
    public static String formatFileSize(long totalBytes) {
        // Picks the divisor by the thresholds 1024^3, 1024^2 and 1024, all of which fit in int,
        // and formats the scaled float with a decoded pattern. In the two middle bands one of two
        // decoded patterns is chosen depending on whether the scaled value exceeds 100.
        long startTime = System.currentTimeMillis();
        if (totalBytes >= 1024 * 1024 * 1024) {
            String result= String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), totalBytes / (1024 * 1024 * 1024.0f));
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (totalBytes >= 1024 * 1024) {
            // Example: 1,572,864 / 1,048,576 = 1.5, not above 100, so the second pattern is used;
            // 157,286,400 bytes scale to 150, so the first.
            float tmp = totalBytes / (1024 * 1024.0f);
            String result = String.format(tmp > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (totalBytes >= 1024) {
            float tmp = totalBytes / 1024.0f;
            String result = String.format(tmp > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), totalBytes);
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 保存byte数组到文件,从头开始新建(需写权限)
     *
     * @param bytes    待写入的内容
     * @param fulfname 要保存的文件路径
     * @return 返回是否写入成功
     */
    public static boolean writeBytesToFile(byte[] bytes, String fulfname) {
        // prepareFile(fulfname, false) deletes any existing file and creates parents and an empty
        // file before the bytes are written and flushed. The result is true only after close
        // succeeds. Any exception, including NullPointerException for null bytes, is printed and
        // gives false.
        long startTime = System.currentTimeMillis();
        boolean isOK = false;
        try {
            FileOutputStream fos;
            File file;

            file = prepareFile(fulfname, false);

            fos = new FileOutputStream(file);

            fos.write(bytes);
            fos.flush();
            fos.close();
            isOK = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isOK;
    }

    /**
     * 从路径获取文件名称
     *
     * @param pathandname 文件路径
     * @return 文件名称
     */
    public static String getFileName(String pathandname) {
        // Splits on the last '/' only: "/a/b.txt" gives "b.txt" and "/a/" gives "". A name without
        // '/', such as "b.txt", gives "". Null throws NullPointerException.
        long startTime = System.currentTimeMillis();
        int start = pathandname.lastIndexOf('/');
        if (start != -1) {
            String fileNameWithExtension = pathandname.substring(start + 1);
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileNameWithExtension;
        } else {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    private static String readUriText(Context context, String fileName) {
        // Gets the URI from getMediaStoreFileUri, which inserts a new row when none matches, so
        // this read can create an entry. A null URI gives "". Lines are decoded in the platform
        // default charset and rejoined with "\n" after each. An IOException returns "" and the
        // stream is closed in finally.
        long startTime = System.currentTimeMillis();
        Uri fileUri = getMediaStoreFileUri(context, fileName);
        if (null == fileUri) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        if (AppLogger2.isEnabled())
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, fileUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri.toString());

        InputStream fi = null;
        String data = "";
        try
        {
            fi = context.getContentResolver().openInputStream(fileUri);
            BufferedReader bf = new BufferedReader(new InputStreamReader(fi));
            StringBuilder s = new StringBuilder();
            String line = bf.readLine();
            while (line != null) {
                s.append(line);
                s.append("\n");
                line = bf.readLine();
            }
            data = s.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return data;
    }

    /**
     * 解压zip文件至目标目录
     *
     * @param fileName  文件名
     * @param targetDir 目标文件夹
     * @throws Exception
     */
    public static void unzipFile(String fileName, String targetDir) throws Exception {
        // Extracts entries under targetDir. It skips empty names, names containing a decoded
        // marker, and entries whose canonical path falls outside targetDir. Directory entries are
        // created. File entries get their parent chain and are copied in 1 KB chunks, overwriting
        // existing files. Exceptions propagate to the caller.
        long startTime = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(fileName);
        File baseDir = new File(targetDir + File.separator);

        for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String zipEntryName = entry.getName();
            if (TextUtils.isEmpty(zipEntryName) || zipEntryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            } else {
                String outPath = (targetDir + File.separator + zipEntryName);
                // isInsideDir compares canonical paths, so an entry such as "../x" resolves
                // outside baseDir and is skipped whatever the decoded-name check allowed.
                if (!isInsideDir(baseDir, new File(outPath))) {
                    continue;
                }

                if (entry.isDirectory()) {
                    File file = new File(outPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                } else {
                    // outPath always contains the separator that was just joined after targetDir,
                    // so cutting at the last one gives at worst targetDir itself for a top-level
                    // entry.
                    String fName = outPath.substring(0, outPath.lastIndexOf(File.separator));
                    File fDrectory = new File(fName);
                    if (!fDrectory.exists()) {
                        fDrectory.mkdirs();
                    }

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetDir + File.separator + zipEntryName));
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));

                    byte[] b = new byte[1024];
                    int i = 0;
                    while ((i = bis.read(b)) != -1) {
                        bos.write(b, 0, i);
                    }
                    bos.close();
                }
            }
        }
        zipFile.close();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparison, and IOException from
     * resolving them propagates. A path equal to the directory counts as inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        // Appending the separator before startsWith rejects siblings that share a prefix: with
        // base "/data/out", "/data/output/x" does not start with "/data/out/" and is refused.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return path.startsWith(base);
    }

    /**
     * 获取父文件目录
     *
     * @param pathandname 文件路径
     * @return 目录路径
     */
    public static String getParentPath(String pathandname) {
        // Returns the text before the last '/': "/a/b.txt" gives "/a", while "/b.txt" and a name
        // without '/' both give "". Null throws NullPointerException.
        long startTime = System.currentTimeMillis();
        int start = pathandname.lastIndexOf('/');
        if (start != -1) {
            String pathname = pathandname.substring(0, start);
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pathname;
        } else {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * 新建目录
     *
     * @param fileName 目录路径
     */
    public static void createDirectory(String fileName) {
        // mkdirs reports an ordinary failure by returning false, which is discarded here, so the
        // catch sees only thrown exceptions.
        long startTime = System.currentTimeMillis();
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                // Could throw SecurityException if file is protected.
                file.mkdirs();

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 去掉扩展名
     *
     * @param pathandname 文件路径
     * @return 不含扩展名的路径
     */

    public static String stripExtension(String pathandname) {
        // Cuts at the last '.' anywhere in the path: "/a/b.txt" gives "/a/b" and "/a.d/b" gives
        // "/a". A path with no dot gives "", while removeExtensionSafe returns its input in that
        // case. Null throws NullPointerException.
        long startTime = System.currentTimeMillis();
        int start = pathandname.lastIndexOf('.');
        if (start != -1) {
            String pathnameWithoutExtension = pathandname.substring(0, start);
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pathnameWithoutExtension;
        } else {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * 读取文件
     *
     * @param context       Context 内容对象
     * @param fileName      File                path
     * @return string
     */
    public static String readExternalStorageText(Context context, String fileName) {
        // Builds external root + separator + decoded folder + separator + fileName, the same
        // layout writeExternalFile writes to. The whole file is read with one read call into a
        // buffer sized from length(), decoded as UTF-8, logged and returned. The length is cast to
        // int, so only files below 2 GB fit that buffer.
        long startTime = System.currentTimeMillis();
        String sdPath = android.os.Environment.getExternalStorageDirectory().getPath();
        String savePath = sdPath + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + fileName;
        FileInputStream inputStream = null;
        try {
            File fullPath = new File(savePath);
            File logdir = fullPath.getParentFile();
            // Parent directories are created even though this is a read, so a first read leaves an
            // empty folder chain behind.
            if (null != logdir && !logdir.exists())
                logdir.mkdirs();


            // canRead is false for a missing file, so the method returns "" without throwing; an
            // IOException gives the same result.
            if (fullPath.canRead()) {
                inputStream = new FileInputStream(fullPath);
                byte data[] = new byte[(int) fullPath.length()];
                inputStream.read(data);
                String ret = new String(data, StandardCharsets.UTF_8);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + savePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
                return ret;
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return "";
    }

    /**
     * 复制readers
     *
     * @param input2 input2
     * @param out    out
     * @return int
     * @throws IOException
     */
    private static int copyChars(Reader input2, Writer out) throws IOException {
        // Char counterpart of copyStream: copies in 4096-char chunks until read returns -1 and
        // returns the number of chars, not bytes, copied. Both reader and writer stay open for the
        // caller, and IOException propagates.
        long startTime = System.currentTimeMillis();
        Reader input = input2;
        final int BUFFER_SIZE = 1024 * 4;
        char[] buffer = new char[BUFFER_SIZE];
        int count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            out.write(buffer, 0, n);
            count += n;
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;

    }

    /**
     * 读取文件byte
     *
     * @param fulfname 文件路径
     * @return 文件byte
     */
    public static byte[] readFileBytes(String fulfname) {
        // Allocates an array of exactly file.length() bytes and fills it with one read call
        // through the buffered stream; closing fs releases the file. A missing file throws before
        // allocation, so the result is null. An empty file gives an empty array.
        long startTime = System.currentTimeMillis();
        byte[] bs = null;
        try
        {
            File file = new File(fulfname);
            FileInputStream fs = new FileInputStream(file);
            DataInputStream ins = new DataInputStream(fs);
            BufferedInputStream bis = new BufferedInputStream(ins);
            bs = new byte[(int) file.length()];
            bis.read(bs);
            fs.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bs;
    }

    /**
     * 建立文件
     */
    public static File prepareFile(String fullFileName, boolean existsOk) {
        // With existsOk true an existing file is kept as it is. With false an existing file is
        // deleted; if it is absent, a companion path made by appending a decoded suffix is deleted
        // instead when present. The File is returned whether or not creation succeeded.
        long startTime = System.currentTimeMillis();
        File file = new File(fullFileName);
        if (!existsOk) {
            if (file.exists()) {
                file.delete();
            } else {
                // Only one of the two deletes runs per call: the plain file when it exists,
                // otherwise the suffixed companion.
                File unsureFile = new File(fullFileName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (unsureFile.exists()) {
                    unsureFile.delete();
                }
            }
        }

        // The existence check runs again after the deletes, so a delete that failed leaves the old
        // file in place with its contents, and no new file is created.
        if (!file.exists()) {
            try {
                File logdir = file.getParentFile();
                if (null != logdir && !logdir.exists()) {
                    logdir.mkdirs();
                }
                file.createNewFile();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * 列出某个目录的所有文件
     *
     * @param filePath 目录路径
     * @return 所有文件的路径数组
     */
    public static ArrayList<String> listFilePaths(String filePath) {
        // Returns the absolute paths of direct child files only, skipping subdirectories, in
        // whatever order listFiles gives. Returns null for a missing path or a non-directory and
        // an empty list for an empty directory. An exception inside the loop is printed and the
        // list built so far is returned.
        long startTime = System.currentTimeMillis();
        ArrayList<String> fileList = new ArrayList<String>();
        try {
            File filedir = new File(filePath);
            if (filedir.exists() && filedir.isDirectory()) {
                File[] files = filedir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile())
                        fileList.add(files[i].getAbsolutePath());

                }
            } else {
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139846L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileList;
    }

    /**
     * 外部存储是否可用
     *
     * @return boolean 是否挂载
     */
    public static boolean isExternalStorageMounted() {
        // equals is called on the decoded string, not on status, so a null status gives false
        // instead of throwing.
        long startTime = System.currentTimeMillis();
        boolean available;
        String status = Environment.getExternalStorageState();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
            available = true;
        } else {
            available = false;
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139845L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 从输入Stream写到目标文件
     *
     * @param in   in
     * @param file file
     * @return boolean writeStreamToFile
     */
    public static boolean writeStreamToFile(InputStream in, File file) {
        // Deletes dest, then copies in 4 KB chunks until read returns a negative value; a read of
        // 0 just loops again. The input stream is left open for the caller, as copyFile relies on.
        // An IOException from opening, copying or closing gives false.
        long startTime = System.currentTimeMillis();
        try {
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[4096];
                int nLen = 0;
                while ((nLen = in.read(buf)) >= 0) {
                    out.write(buf, 0, nLen);
                }
                // The finally flushes, asks the OS to sync the descriptor to disk (a sync failure
                // is ignored) and closes before this return completes. If close throws, the outer
                // catch replaces true with false.
                return true;
            } finally {
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();

                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (IOException e) {
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139845L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

    }

    /**
     * 异步写文件
     *
     * @param fileName fileName
     * @param data     data
     */
    public static void writeFileAsync(final String fileName, final String data) {
        // Hands an append through writeTextToFile to BackgroundExecutor and returns without
        // waiting, so callers get no result and failures are only printed. fileName and data are
        // final so the anonymous Runnable can capture them.
        long startTime = System.currentTimeMillis();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                writeTextToFile(fileName, data, true);
                long endTime = System.currentTimeMillis();
                long runTime = endTime - startTime;
                if (runTime > 1717729139845L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1717729139846L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries the URI with an empty projection and reads one decoded column from the first row.
     * Returns null when the cursor is null or empty. Exceptions are not caught here;
     * writeMediaStoreFile and readUriText call this only when AppLogger2.isEnabled is true.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try
        {
            String[] projection = new String[]{};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                boolean itemExists = cursor.moveToFirst();
                if (itemExists)
                    displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (null != cursor)
                cursor.close();
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1717729139846L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }
}
