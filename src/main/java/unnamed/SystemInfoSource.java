/*
 * Offers three separate lookups for the same key: the system settings table, the first line of a
 * file named by the key at the root of external storage, and a private preferences file. The first
 * two swallow every error, so their callers cannot tell a failure from a missing value.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Where an id that outlives the app may have been kept: system settings, a file in shared storage,
 * the app's own preferences. Each read answers "" when it finds nothing.
 */
public class SystemInfoSource {
    private static final String PREFS_NAME = "system_info";

    public static String readStoredValue(Context context, String key) {
        try {
            String value = Settings.System.getString(context.getContentResolver(), key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    public static String readBackupValue(Context context, String key) {
        File file = new File(Environment.getExternalStorageDirectory(), key);
        // An empty key, a missing file or a directory all answer empty.
        if (key == null || key.isEmpty() || !file.isFile()) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            // Only the first line is read, trimmed of surrounding whitespace; an empty file
            // answers empty.
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static String readFallbackValue(Context context, String key) {
        // A missing key answers empty through the getString default; unlike the other two reads,
        // nothing here catches exceptions.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
