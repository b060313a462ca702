/*
 * Writes log reports into dated folders under external storage on a background thread. reportJson
 * and reportSlowRequest first filter on a fixed set of ignored keys and on
 * DeviceInfo4.getSoundState, then format a message. They pass it through logMessage or logDetail
 * to scheduleUpload, which merges a fixed tag with the message and names a folder by the synced
 * date. It prunes older folders down to three, then passes the built string and the caller's last
 * argument to CacheDirRegistry.writeToFile. The single instance comes from getInstance, and the
 * static methods ending in Of expose the private helpers.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogManager {
    /**
     * Filled once in the static block and compared against the key that extractKey pulls out of
     * the caller's string.
     */
    private static final Set<String> IGNORED_KEYS;
    /**
     * Holds the same value as the literal 500 in reportSlowRequest; changing only this constant
     * does not move that cutoff.
     */
    public static final int SLOW_THRESHOLD = 500;

    private LogManager() {
    }

    private String stripMarkers(String text) {
        // Both the pattern and the replacement come from StringDecoder; replaceAll treats the
        // first as a regular expression.
        return text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String extractKey(String entry) {
        // Returns null unless both markers are found. The key starts 6 characters past the first
        // marker's index, and substring throws if the end marker comes before that point.
        int start = entry.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start == -1) {
            return null;
        }
        int end = entry.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (end != -1) {
            return entry.substring(start + 6, end);
        }
        return null;
    }

    private String mergeMessage(String key, String message) {
        String body;
        // If either marker is missing, the whole message is kept. Otherwise the body runs from 5
        // characters past the first marker up to the end marker, so a marker at index 10 gives a
        // body starting at index 15.
        int bodyStart = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bodyStart == -1) {
            body = message;
        } else {
            int bodyEnd = message.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bodyEnd == -1) {
                body = message;
            } else {
                body = message.substring(bodyStart + 5, bodyEnd);
            }
        }
        // Joins key and body with a fixed decoded separator; a null key would appear as the text
        // null through string concatenation.
        return key + StringDecoder.decode(new byte[]{}, new byte[]{}) + body;
    }

    private String createLogFile(String folderName) {
        String logRoot = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File root = new File(logRoot);
        if (!root.exists()) {
            // The mkdirs result is ignored; if the folder still can't be listed, listFiles returns
            // null below and no entry is written.
            root.mkdirs();
        }
        File[] children = root.listFiles();
        if (children == null) {
            return null;
        }
        // Oldest first, so only the three most recently modified entries are kept
        Arrays.sort(children, new LastModifiedComparator());
        int childCount = children.length;
        // For example, 5 entries give removeCount 2, so the two oldest are deleted; with 3 or
        // fewer, nothing is deleted. Pruning happens before the day's folder is created, so four
        // entries can exist afterwards.
        int removeCount = childCount - 3;
        if (childCount > 3) {
            for (int index = 0; index < removeCount; index++) {
                CacheDirRegistry.deletePath(children[index].getAbsolutePath());
            }
        }
        File target = new File(logRoot + StringDecoder.decode(new byte[]{}, new byte[]{}) + folderName);
        // All three branches return the absolute path whether or not mkdirs succeeds; only an
        // unlistable root yields null.
        if (!target.exists()) {
            if (target.mkdirs()) {
                return target.getAbsolutePath();
            }
            return target.getAbsolutePath();
        }
        return target.getAbsolutePath();
    }

    private void scheduleUpload(final String key, final String message, final String url) {
        // Each call builds a new cached thread pool, so every report runs on its own executor, and
        // writes from separate calls have no set order.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String body = LogManager.this.mergeMessage(key, message);
                // The folder date uses TimeSync's clock, while the line timestamp below uses
                // System.currentTimeMillis, so the two can differ.
                Date currentDate = new Date(TimeSync.getInstance().currentTimeMillis());
                String dateFolder = DateUtil.formatWithStyle(currentDate, DateStyle.YYYY_MM_DD);
                String targetDir = LogManager.this.createLogFile(dateFolder);
                // A null result means the log root could not be listed; the entry is then dropped
                // without any signal to the caller.
                if (targetDir != null) {
                    Date nowDate = new Date(System.currentTimeMillis());
                    String timeStamp = DateUtil.formatWithStyle(nowDate, DateStyle.HH_MM_SS_MERGE);
                    String line = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), body, timeStamp);
                    // The first argument combines the target folder with the marker-stripped line;
                    // scheduleUpload's third parameter goes second.
                    CacheDirRegistry.writeToFile(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), targetDir, LogManager.this.stripMarkers(line)), url, false);
                }
            }
        });
    }

    public void logDetail(String key, String detail) {
        // The caller's key becomes scheduleUpload's message and detail becomes its url parameter;
        // the first argument is a fixed decoded tag.
        scheduleUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), key, detail);
    }

    public void logMessage(String key, String message) {
        // Routes the same way as logDetail but with a different fixed tag.
        scheduleUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), key, message);
    }

    public void reportJson(String key, String jsonString, JSONObject json) {
        // extractKey may return null, and HashSet.contains(null) is false, so strings without a
        // key are never ignored.
        if (IGNORED_KEYS.contains(extractKey(key))) {
            return;
        }
        // Writing depends on the sound flag from DeviceInfo4, not on any logging flag; json must
        // be non-null, since toString is called on it.
        if (DeviceInfo4.getSoundState()) {
            String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key, jsonString, json.toString());
            logMessage(key, format);
        }
    }

    public void reportSlowRequest(String loggerName, String tag, JSONObject json) {
        if (IGNORED_KEYS.contains(extractKey(loggerName))) {
            return;
        }
        // optInt yields 0 when the field is missing or not numeric, so such requests fall below
        // the threshold and are not logged.
        final int elapsedTime = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For example, 499 is skipped, while 500 or more is written when the sound flag is on.
        if (elapsedTime >= 500 && DeviceInfo4.getSoundState()) {
            String detail = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), loggerName, tag, Integer.valueOf(elapsedTime));
            logDetail(loggerName, detail);
        }
    }

    class LastModifiedComparator implements Comparator<File> {
        LastModifiedComparator() {
        }

        @Override
        public int compare(File leftFile, File rightFile) {
            // Reducing the long difference to -1, 0 or 1 avoids the overflow that casting it to
            // int could cause.
            long result = leftFile.lastModified() - rightFile.lastModified();
            if (result > 0) {
                return 1;
            }
            if (result == 0) {
                return 0;
            }
            return -1;
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and the
     * JVM's class initialization makes that happen once.
     */
    public static class LogManagerHolder {
        private static final LogManager INSTANCE = new LogManager();

        private LogManagerHolder() {
        }

        public static LogManager getInstance() {
            return INSTANCE;
        }
    }

    public static LogManager getInstance() {
        return LogManagerHolder.getInstance();
    }

    static {
        // The set is assigned to the final field before entries are added; it holds at most three
        // decoded entries, fewer if two decode to the same string.
        HashSet<String> ignored = new HashSet<>();
        IGNORED_KEYS = ignored;
        ignored.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignored.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignored.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridges to the private methods for callers outside the instance; they add no checks
     * of their own.
     */
    public static String mergeMessageOf(LogManager instance, String key, String message) {
        return instance.mergeMessage(key, message);
    }

    public static String stripMarkersOf(LogManager instance, String message) {
        return instance.stripMarkers(message);
    }

    public static String createLogFileOf(LogManager instance, String timestamp) {
        return instance.createLogFile(timestamp);
    }
}
