/*
 * Singleton, created on first use, that reads and writes string values in one private preferences
 * file of the application obtained from AppHelper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in one shared preferences file, read with a default.
 */
public class SharedSettingsStore {
    private static final String FILE_NAME = "shared_settings";
    private static volatile SharedSettingsStore instance;

    private SharedSettingsStore() {
    }

    /**
     * Double-checked locking: the volatile field makes the published instance visible to other
     * threads, and the second check stops a second construction.
     */
    public static SharedSettingsStore getInstance() {
        if (instance == null) {
            synchronized (SharedSettingsStore.class) {
                if (instance == null) {
                    instance = new SharedSettingsStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putValue(String key, String value) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        prefs().edit().putString(key, value).apply();
    }
}
