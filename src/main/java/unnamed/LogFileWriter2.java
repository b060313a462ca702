/*
 * Appends text lines to a log file under the app's external files directory (or a default
 * location), doing the work on the shared IO thread pool. Each appendLine queues one background
 * task and returns at once. Before each write, the task deletes the file if it has grown past 256
 * MiB, so the log starts over rather than growing without bound. Failures and cancellations are
 * not reported to the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter2 {
    /**
     * 256 × 1024 × 1024 = 268,435,456 bytes; the size is checked before every append.
     */
    private static final long maxFileSize = 256 * 1024 * 1024;
    private static final String subDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fileName;

    /**
     * A null or empty name falls back to a built-in default, so fileName is never empty.
     */
    public LogFileWriter2(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    public static String getFileName(LogFileWriter2 writer) {
        long time = System.currentTimeMillis();
        String fileName = writer.fileName;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139852L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Returns before the line is written; the write happens later on an IO thread.
     */
    public void appendLine(String line) {
        long time = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long time = System.currentTimeMillis();
                Application application = AppCore.getApplication();
                // Without an application context, the line is dropped and nothing is written.
                if (application == null) {
                    time = System.currentTimeMillis() - time;
                    if (time > 1717729139852L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The path is rebuilt on each call from the application's files directory and this
                // writer's file name.
                File logFile = new File(FileUtils2.getExternalFilesDirOrDefault(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter2.getFileName(LogFileWriter2.this));
                long dirSize = FileUtils2.getFolderSize(logFile);
                // Start over once the log has grown past the size limit
                if (logFile.exists() && dirSize > LogFileWriter2.maxFileSize) {
                    // After the delete, the append below creates a new file that holds only this
                    // line.
                    FileUtils2.deleteFile(logFile.getPath());
                }
                // Opens the file in append mode and adds a newline, so each call writes exactly
                // one line.
                FileIOUtils.writeFileFromString(logFile, line + "\n", true);
                time = System.currentTimeMillis() - time;
                if (time > 1717729139852L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long time = System.currentTimeMillis();
                time = System.currentTimeMillis() - time;
                if (time > 1717729139852L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139852L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139852L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1717729139852L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
