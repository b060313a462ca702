/*
 * Sets itself as the process-wide default handler for uncaught exceptions and turns each crash or
 * explicit report into one Properties object. That object holds package, build, storage and memory
 * details, caller-supplied key/value pairs and the full stack trace with its cause chain. It is
 * written as key=value lines to a timestamped file under a directory on external storage, and
 * markers found in the trace decide whether onCrashNotified runs. After an uncaught exception,
 * SILENT mode passes the exception to the handler that was installed before, while the other modes
 * log the app label and call ProcessPhoenix.triggerRebirth. register must run first because it
 * stores the context and the previous handler that the later steps read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Shared instance created lazily by getInstance.
     */
    private static CrashHandler instance;
    /**
     * Set by register or by ReportThread.ensureContext and read by handleCrash, listReportFiles
     * and uncaughtException. It is null until one of those setters runs.
     */
    private Context context;
    /**
     * The default handler captured by register just before this object replaced it.
     * restoreDefaultHandler puts it back, and SILENT mode forwards the exception to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * One Properties object is reused for every report and nothing here removes keys. A key put by
     * one report, such as the silent flag, therefore stays set for later reports in the same
     * process.
     */
    private Properties crashInfo = new Properties();
    /**
     * Filled by addCustomInfo and flattened by formatExtras into the KEY_EXTRAS entry; putting an
     * existing key replaces its value.
     */
    public Map<String, String> customInfo = new HashMap<String, String>();
    /**
     * Each constant is produced by StringDecoder.decode during class initialization. The KEY_
     * names are property names in crashInfo, and the MARKER_ names are substrings searched for in
     * the stack trace.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_REPORT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXTRAS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int MAX_REPORT_COUNT = 5;
    public static final String KEY_RESERVED_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SILENT_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * FILE_PREFIX is put at the start of the file name for reports that carry the silent flag, and
     * allStartWithPrefix tests for it. FILE_SUFFIX ends every saved file name.
     */
    public static final String FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_RESERVED_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so it is shared by every CrashHandler. It stays null until setReportUri is called
     * and is read by uploadReport.
     */
    private static Uri reportUri;
    /**
     * Cached by getCrashDir on its first call, so the directory path is built only once per
     * instance.
     */
    private String crashDir = null;

    /**
     * handleCrash resets both flags, saveCrashFile sets them from the trace, and handleCrash then
     * reads them to decide whether to notify.
     */
    private boolean hasMarkerOne = false;
    private boolean hasMarkerThree = false;

    /**
     * Concatenates every entry as key, a decoded separator, value and a newline, in HashMap
     * iteration order rather than insertion order. An empty map yields an empty string.
     */
    private String formatExtras() {
        String extrasStr = "";

        for (Map.Entry<String, String> entry : customInfo.entrySet()) {
            extrasStr += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
        }
        return extrasStr;
    }

    /**
     * Size of the data partition in bytes. The int getters are widened into long variables before
     * multiplying, so 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 without int
     * overflow.
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    private void logCrash(Context context, String filePath) {
        FileUtil.readFile(filePath);
        FileUtil.getFileName(filePath);
    }

    /**
     * Builds the path from the external storage root, a decoded segment, the app name from
     * AppConfig3 and two more decoded segments. It creates the directories if they are missing and
     * ignores the result of mkdirs. saveCrashFile appends a file name directly to this string
     * without adding any separator.
     */
    private String getCrashDir() {
        if (crashDir == null) {
            crashDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String appName = AppConfig3.getInstance().getConfigData().getAppName();
            crashDir += appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            crashDir += StringDecoder.decode(new byte[]{}, new byte[]{});
            File preFile = new File(crashDir);
            if (!preFile.exists()) {
                preFile.mkdirs();
            }
        }
        return crashDir;
    }

    /**
     * Writes crashInfo to a new file and returns its full path. Any exception on the way is logged
     * and turns the result into null.
     */
    private String saveCrashFile() {

        try {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            // Only the presence of the flag matters here; any value selects FILE_PREFIX.
            String isSilent = crashInfo.getProperty(KEY_SILENT_FLAG);
            String fileDir = getCrashDir();
            // With no silent flag and timestamp 123456, the path is the directory, then the
            // decoded part, then 123456, then FILE_SUFFIX.
            String fileFullPath = fileDir + (isSilent != null ? FILE_PREFIX : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + FILE_SUFFIX;
            File trace = new File(fileFullPath);
            // Opened in append mode, so a second report within the same millisecond is added after
            // the first in one file.
            FileOutputStream trcStream = new FileOutputStream(trace, true);
            AppLogger2.debug(logTag, fileFullPath);
            // handleCrash puts this key just before calling, so it is present on that path. If it
            // were absent, contains would throw and the method would return null.
            String stackTrace = crashInfo.getProperty(KEY_STACK_TRACE);

            // Markers found in the stack trace suppress the crash notification in handleCrash
            if (stackTrace.contains(MARKER_ONE) && stackTrace.contains(MARKER_TWO)) {
                // MARKER_ONE needs both MARKER_ONE and MARKER_TWO in the trace. MARKER_THREE is
                // checked only when that pair is not complete, so at most one flag is set per
                // call.
                hasMarkerOne = true;
            } else if (stackTrace.contains(MARKER_THREE)) {
                hasMarkerThree = true;
            }
            // replaceAll treats the decoded pattern as a regular expression. The rewritten trace
            // is stored back, so the file and any later use of crashInfo see the replaced text.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            crashInfo.setProperty(KEY_STACK_TRACE, stackTrace);

            writeProperties(trcStream, crashInfo);
            trcStream.flush();
            trcStream.close();

            return fileFullPath;
        } catch (Exception e) {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Inner thread bound to the enclosing handler. run passes the message field to logCrash
     * through logCrashWith and logs any exception as a warning. startUploadThread starts one
     * without setting the message, so it is null there.
     */
    public final class ReportThread extends Thread {

        private String filePath = null;
        private String message = null;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Fills in the handler's context only when none is set, so a context stored by register is
         * never replaced.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.this.getContext(CrashHandler.this) == null) {
                CrashHandler.this.setContext(CrashHandler.this, context);
            }
        }

        @Override
        public void run() {
            try {
                CrashHandler.this.logCrashWith(CrashHandler.this, CrashHandler.this.getContext(CrashHandler.this), message);
            } catch (Exception e) {
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        }
    }

    /**
     * Every put sits in one try block, so the first exception skips the remaining keys for this
     * call, while values from earlier calls stay in crashInfo.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                // A null versionName is replaced by a decoded default so the property is never
                // null.
                crashInfo.put(KEY_VERSION_NAME, pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                crashInfo.put(KEY_VERSION_CODE, "" + pi.versionCode);

            } else {
                crashInfo.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            crashInfo.put(KEY_PACKAGE_NAME, context.getPackageName());
            crashInfo.put(KEY_MODEL, Build.MODEL);
            crashInfo.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            crashInfo.put(KEY_BOARD, Build.BOARD);
            crashInfo.put(KEY_BRAND, Build.BRAND);
            crashInfo.put(KEY_DEVICE, Build.DEVICE);
            crashInfo.put(KEY_DISPLAY, Build.DISPLAY);
            crashInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            crashInfo.put(KEY_HOST, Build.HOST);
            crashInfo.put(KEY_BUILD_ID, Build.ID);
            crashInfo.put(KEY_DEVICE_MODEL, Build.MODEL);
            // The version code from AppInfoProvider2 is appended to Build.PRODUCT after two
            // decoded strings.
            int versionCode = AppInfoProvider2.getVersionCode(context, context.getPackageName());
            crashInfo.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
            crashInfo.put(KEY_TAGS, Build.TAGS);
            crashInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
            crashInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            crashInfo.put(KEY_USER, Build.USER);
            crashInfo.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            crashInfo.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            crashInfo.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // Reads the id through the context field rather than the parameter; handleCrash passes
            // that same field. A null id is stored as a decoded default.
            String extraId = new ContextInfoReader(this.context).readId();
            if (extraId != null) {
                crashInfo.put(KEY_EXTRA_ID, extraId);
            } else {
                crashInfo.put(KEY_EXTRA_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            crashInfo.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // maxMemory is in bytes and is divided twice by 1024 before the int cast, so
            // 268,435,456 bytes becomes 256, with any remainder truncated.
            crashInfo.put(KEY_MAX_MEMORY,
                    Integer.toString((int) (Runtime.getRuntime().maxMemory()
                            / 1024 / 1024))
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Synchronized on the handler and a no-op for null properties. It writes a header line with
     * the current date, then each entry as key=value without the escaping that Properties.store
     * applies. Keys and values are cast to String, so a non-String entry throws
     * ClassCastException. The writer is flushed but not closed; closing the stream is left to the
     * caller.
     */
    public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {

        if (properties == null) {
            return;
        }
        // The separator comes from the system property named by the decoded string, falling back
        // to a newline when that property is unset.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        // One builder is reused for every entry and emptied with setLength(0) after each write.
        final int capacity = 200;
        final StringBuilder sb = new StringBuilder(capacity);
        // The charset name is decoded; an unsupported name throws UnsupportedEncodingException to
        // the caller.
        OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}) + new Date().toString());
        osw.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            final String key = (String) entry.getKey();
            final String val = (String) entry.getValue();
            sb.append(key);
            sb.append('=');
            sb.append(val);
            sb.append(lineSeparator);
            osw.write(sb.toString());
            sb.setLength(0);
        }
        osw.flush();
    }

    /**
     * Adds three decoded entries to props, turns the static reportUri into a URL and hands both to
     * ReportUploader.upload. reportUri must have been set through setReportUri first.
     */
    private static void uploadReport(Context context, Properties props)
            throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {

        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A malformed URI string raises MalformedURLException, which is an IOException and so
        // falls under the declared throws.
        URL url = new URL((reportUri.toString()));
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());

        ReportUploader.upload(props, url);
    }

    /**
     * Static accessors on a given instance, used by ReportThread to reach the enclosing handler's
     * context.
     */
    public static Context getContext(CrashHandler instance) {
        return instance.context;
    }

    /**
     * Empty hook that handleCrash calls with a null log in SILENT or TOAST mode when no marker was
     * found. The class is not final, so a subclass can override it.
     */
    public void onCrashNotified(Context context, String crashLog) {

    }

    public static Context setContext(CrashHandler instance, Context ctx) {
        instance.context = ctx;
        return ctx;
    }

    public static void logCrashWith(CrashHandler instance, Context context2, String crashFile) {
        instance.logCrash(context2, crashFile);
    }

    /**
     * Synchronized so that concurrent first calls create one instance. The implicit public
     * constructor still allows other instances to be made with new.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Bytes available to applications on the data partition, multiplied in long like
     * getTotalStorage.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Does nothing when register never saved a previous handler.
     */
    public void restoreDefaultHandler() {

        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * Returns true for an empty array, because the loop never runs.
     */
    public boolean allStartWithPrefix(String[] files) {

        for (String s : files) {
            if (!s.startsWith(FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the configured interactionMode; uncaughtException routes through here.
     */
    public void reportException(Throwable e) {
        handleCrash(e, interactionMode);
    }

    public void addCustomInfo(String key, String value) {
        customInfo.put(key, value);
    }

    /**
     * The flag goes into the shared crashInfo before the report, so saveCrashFile adds FILE_PREFIX
     * to this file name.
     */
    public void reportSilently(Throwable e) {
        crashInfo.put(KEY_SILENT_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleCrash(e, ReportingInteractionMode.SILENT);
    }

    /**
     * Defaults to SILENT. uncaughtException reads this field for its exit path, regardless of the
     * mode used inside handleCrash.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();

    public void setInteractionMode(ReportingInteractionMode mode) {
        this.interactionMode = mode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * A null mode falls back to interactionMode. Device data and extras are collected first, then
     * the trace, then the file is saved, and finally the marker flags decide the notification.
     */
    public void handleCrash(Throwable throwable, ReportingInteractionMode mode) {
        if (mode == null) {
            mode = interactionMode;
        }
        if (throwable == null) {
            // A null throwable is replaced with a new Exception carrying a decoded message, so a
            // stack trace can still be printed.
            throwable = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        collectDeviceInfo(context);
        crashInfo.put(KEY_EXTRAS, formatExtras());

        final StringWriter writer = new StringWriter();
        final PrintWriter printer = new PrintWriter(writer);
        final String message = throwable.getMessage();
        // A null message is written by append as the text "null", with no line break before the
        // trace that follows.
        printer.append(message);
        throwable.printStackTrace(printer);
        AppLogger2.logException(logTag, throwable);

        // Walks the cause chain and prints each cause's own trace after the top-level one, until
        // getCause returns null.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printer);
            cause = cause.getCause();
        }
        final String fullStackTrace = writer.toString();
        crashInfo.put(KEY_STACK_TRACE, fullStackTrace);
        printer.close();
        // Resetting here keeps markers from a previous report from suppressing this one.
        hasMarkerOne = false;
        hasMarkerThree = false;

        // Null when saving failed. The flags then keep whatever saveCrashFile set before the
        // failure.
        final String logFilePath = saveCrashFile();
        AppLogger2.debug(logTag, logFilePath);

        // Notification happens only when neither marker was found. SILENT and TOAST call
        // onCrashNotified, and the NOTIFICATION branch does nothing.
        if (!hasMarkerOne && !hasMarkerThree) {
            if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
                onCrashNotified(context, null);

            } else if (mode == ReportingInteractionMode.NOTIFICATION) {

            }

        }
    }

    /**
     * Captures the current default handler before installing this one, so restoreDefaultHandler
     * and SILENT mode can reach it. It also supplies the context that collectDeviceInfo and the
     * restart path need.
     */
    public void register(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * Lists the app's internal files directory, not the crash directory, keeping names that end
     * with a decoded suffix. It returns null when there is no context, no directory or File.list
     * fails.
     */
    public String[] listReportFiles() {

        if (context == null) {
            return null;
        }

        final File dir = context.getFilesDir();

        if (dir == null) {
            return null;
        }

        return dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {

                return name != null && name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Starts a ReportThread with neither filePath nor message set.
     */
    public void startUploadThread() {
        new ReportThread().start();
    }

    /**
     * Deletes every file listed by listReportFiles, ignoring each delete result, and does nothing
     * when the list is null.
     */
    public void deleteOldReports() {
        final String[] reportFiles = listReportFiles();

        if (reportFiles != null) {
            for (String reportFile : reportFiles) {
                final File file = new File(context.getFilesDir(), reportFile);
                file.delete();
            }
        }
    }

    /**
     * Synchronized on the instance, yet it writes a static field shared by all instances.
     */
    public synchronized void setReportUri(Uri reportUri) {
        CrashHandler.reportUri = reportUri;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        try {
            // Restoring first means any later uncaught exception goes to the earlier handler
            // instead of this one. Exceptions thrown while reporting are swallowed so the exit
            // steps below still run.
            restoreDefaultHandler();
            reportException(throwable);
        } catch (Exception ignored) {
        }

        // In TOAST mode the thread waits 4000 ms before the exit steps. An interruption is logged
        // and the method carries on.
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // SILENT hands the exception to the handler saved by register.
        if (interactionMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                // The app label is loaded only for the log line. The finally block logs the
                // process id and calls ProcessPhoenix.triggerRebirth even when the label lookup
                // throws.
                final CharSequence label = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager());

                AppLogger2.error(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable.getMessage());
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid());
                ProcessPhoenix.triggerRebirth(context);
            }
        }
    }
}
