/*
 * Appends timestamped log lines to a file under the Downloads directory, on a background thread.
 * write checks a logging flag, then writeLog queues the work on a lazily created single-thread
 * executor, so entries are written in the order they were submitted. On API 29 and later the file
 * is reached through a MediaStore download URI: its existing content is read back and written out
 * again, followed by the new line. On older versions the line is appended directly on external
 * storage, and the file is deleted first if it exceeds 512 MiB. The file name includes the time
 * the class was loaded, so each process gets its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * Created on the first write and kept for the life of the process. Being single-threaded, it
     * runs entries in submission order.
     */
    private static ExecutorService writerExecutor;
    private static final String logFileName;
    private static final String logDirPath;
    /**
     * 524288 chars per read, which is about 1 MiB of heap for the copy buffer at two bytes per
     * char.
     */
    private static final int BUFFER_SIZE = 524288;
    /**
     * 512 MiB: 536870912 = 512 × 1024 × 1024.
     */
    public static final long MAX_FILE_SIZE = 536870912L;
    
    private static String currentTimestamp() {
        long timestamp = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and scaled to milliseconds.
        // Current epoch milliseconds have 13 digits, so this normally does nothing.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp *= 1000L;
        }
        return new SimpleDateFormat(StringDecoder.decode(new byte[] {},
            new byte[] {})).format(new Date(timestamp));
    }
    
    public static void write(String severity, String errorMessage) {
        if (DeviceInfo4.isLoggingEnabled()) {
            writeLog(StringDecoder.decode(new byte[] {},
                new byte[] {}),
                severity, errorMessage);
        }
    }
    
    /**
     * Returns -1 when the path is not a regular file, so the size check in writeLog never deletes
     * a directory or a missing path.
     */
    private static long fileSize(File logFile) {
        if (FileUtils.isFile(logFile)) {
            return logFile.length();
        }
        return -1L;
    }
    
    private static void writeLog(String logKey, String severityLevel, String errorMessage) {
        if (writerExecutor == null) {
            writerExecutor = Executors.newSingleThreadExecutor();
        }
        writerExecutor.execute(() -> {
            // From API 29, scoped storage requires MediaStore access instead of a direct file
            // path.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = MediaStoreHelper.getOrInsertDownload(
                    logFileName,
                    logFileName,
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    logDirPath
                );
                // Without a URI the entry is dropped silently.
                if (uri == null) return;
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                OutputStreamWriter writer = null;
                InputStreamReader reader = null;
                try {
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    // available() only estimates readable bytes. When it reports 512 MiB or more,
                    // no reader is made and the old content is not copied forward.
                    if (inputStream != null && inputStream.available() < 536870912L) {
                        reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                try {
                    // A failure to open is ignored, and the entry is dropped at the null check
                    // below.
                    writer = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    
                }
                
                if (writer == null) return;
                String string = String.format(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    currentTimestamp(),
                    logKey,
                    severityLevel,
                    errorMessage);
        
                // Copy the existing content back before appending the new entry
                try {
                    char[] buffer = new char[BUFFER_SIZE];
                    if (reader != null) {
                        while (true) {
                            int read = reader.read(buffer);
                            if (read != -1) {
                                writer.write(buffer, 0, read);
                            } else {
                                break;
                            }
                        }
                    }
                    // The new entry goes last, after any copied content. An IOException during the
                    // copy skips it, but both streams are still closed.
                    writer.write(string);
                } catch (IOException e) {
                    
                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                // Older versions write straight to the app's directory under the external
                // Downloads folder.
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + 
                    Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants4.DIR_NAME + File.separator + logFileName);
                // Once the file passes 512 MiB it is deleted, so the append below starts a fresh
                // file.
                if (logFile.exists() && fileSize(logFile) > 536870912L) {
                    FileUtils.delete(logFile);
                }
                // The true flag appends instead of overwriting.
                FileIOUtils.writeFileFromString(logFile, String.format(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                    currentTimestamp(),
                    logKey,
                    severityLevel,
                    errorMessage), true);
            }
        });
    }
    
    static {
        // Fixed once per class load: the current millisecond time with a constant prefix and
        // suffix.
        logFileName = StringDecoder.decode(new byte[] {},
            new byte[] {})
            + System.currentTimeMillis()
            + StringDecoder.decode(new byte[] {},
            new byte[] {});
        // MediaStore relative path: Downloads, the app directory, then a constant subfolder. The
        // pre-29 branch does not use this subfolder.
        logDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants4.DIR_NAME + File.separator + StringDecoder.decode(new byte[] {},
            new byte[] {});
    }
}
