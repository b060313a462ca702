/*
 * Wraps one SharedPreferences file and the editor opened with it. Puts accumulate on that editor
 * until commit writes them synchronously, or apply schedules a commit on DelayedTaskScheduler. The
 * static factories each open a file by a decoded name. Only getInstance caches its wrapper,
 * through double-checked locking on a volatile field, and from and edit return that same object.
 * Getters fall back to the caller's default and putters do nothing when preferences or the editor
 * is missing. clearAll empties the config, session and cache files, then the crash reporter and
 * WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PrefsEditor {

    /**
     * volatile lets the double-checked init in getInstance publish a fully built wrapper to other
     * threads.
     */
    private static volatile PrefsEditor instance;
    private SharedPreferences preferences;
    /**
     * Created in open and shared by every put; it stays set after commit, so later puts join the
     * same editor.
     */
    private SharedPreferences.Editor editor;

    private PrefsEditor() {

    }

    /**
     * Opens a fresh wrapper on each call, so two calls give separate editors whose pending puts
     * don't see each other.
     */
    public static PrefsEditor getUserPrefs(Context context) {
        String name = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name, 0);
    }

    public static PrefsEditor getSessionPrefs(Context context) {
        String name = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name, 0);
    }

    public static void clearAll(Context context) {
        // A null context makes the factory return null, so the clear2 call throws before anything
        // is cleared.
        getConfigPrefs(context).clear2();
        getSessionPrefs(context).clear2();
        getCachePrefs(context).clear2();
        CrashReporter.getInstance().clear();
        clearWebStorage();
    }

    private static void clearWebStorage() {
        // Deletes all Web Storage data used by the app's WebViews.
        WebStorage.getInstance().deleteAllData();
    }

    public static PrefsEditor getCachePrefs(Context context) {
        String name = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name, 0);
    }

    /**
     * Returns null for a null context or if opening throws, so factory callers must handle null;
     * mode 0 is Context.MODE_PRIVATE.
     */
    public static PrefsEditor open(Context context, String name, int mode) {
        if (context != null) {
            try {
                PrefsEditor prefsOpt = new PrefsEditor();
                prefsOpt.preferences = context.getSharedPreferences(name, mode);
                prefsOpt.editor = prefsOpt.preferences.edit();
                return prefsOpt;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static void commitAsync(final SharedPreferences.Editor editor) {
        // Runs commit on the scheduler; its boolean result is not passed back to the caller.
        DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Creates three wrappers and drops them, so nothing is stored or cleared here.
     */
    public static void resetPrefs() {
        getCachePrefs(AppHelper.getApplication());
        getConfigPrefs(AppHelper.getApplication());
        getSessionPrefs(AppHelper.getApplication());
    }

    /**
     * Later calls return the first wrapper even when given a different context.
     */
    public static PrefsEditor getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsEditor.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(
                            new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    public static PrefsEditor getConfigPrefs(Context context) {
        String name = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name, 0);
    }

    @SuppressLint("CommitPrefEdits")
    public void beginEdit() {
        // Wrappers from open already hold an editor, so this only acts when the editor field was
        // never set.
        if (this.editor == null && this.preferences != null) {
            this.editor = this.preferences.edit();
        }
    }

    public boolean contains(String key) {
        // False for a null key, missing preferences or an absent key.
        return (this.preferences == null || key == null || !this.preferences.contains(key)) ? false : true;
    }

    public int getInt(String key, int defValue) {
        return this.preferences != null ? this.preferences.getInt(key, defValue) : defValue;
    }

    public float getFloat(String key, float defValue) {
        return this.preferences != null ? this.preferences.getFloat(key, defValue) : defValue;
    }

    public void putBoolean(String key, boolean value) {
        if (this.editor != null) {
            this.editor.putBoolean(key, value);
        }
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> values) {
        if (this.editor != null) {
            this.editor.putStringSet(key, values);
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences != null ? this.preferences.getBoolean(key, defValue) : defValue;
    }

    public void putLong(String key, long value) {
        if (this.editor != null) {
            this.editor.putLong(key, value);
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Unlike the getters, this assumes preferences is set. SharedPreferences holds listeners
        // weakly, so the caller must keep a strong reference.
        this.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return this.preferences != null ? this.preferences.getStringSet(key, defValues) : defValues;
    }

    public void putString(String key, String value) {
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (this.editor != null) {
            this.editor.putFloat(key, value);
        }
    }

    /**
     * Writes all puts pending on the shared editor; false when there is no editor or the write
     * fails.
     */
    public boolean commit2() {
        if (this.editor != null) {
            return this.editor.commit();
        }
        return false;
    }

    public long getLong(String name, long defValue) {
        long value = defValue;
        if (this.preferences != null) {
            value = this.preferences.getLong(name, defValue);
        }
        return value;
    }

    public void clear2() {
        if (this.editor != null) {
            // Android applies clear before any puts pending on the same editor, so earlier unsaved
            // puts survive and are written by this commit.
            this.editor.clear().commit();
        } else if (this.preferences != null) {
            this.editor = this.preferences.edit();
            this.editor.clear().commit();
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void remove2(String key) {
        // Uses a new editor, so the removal commits at once, apart from puts pending on the shared
        // editor.
        this.preferences.edit().remove(key).commit();
    }

    public void applyAsync() {
        if (this.editor != null) {
            // Puts made after this call but before the task runs are written too, since the task
            // commits the same editor.
            commitAsync(this.editor);
        }
    }

    public String getString(String name, String defValue) {
        String value = defValue;
        if (this.preferences != null) {
            value = this.preferences.getString(name, defValue);
        }
        return value;
    }

    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    public void putInt(String key, int value) {
        if (this.editor != null) {
            this.editor.putInt(key, value);
        }
    }

    /**
     * Both from and edit return the cached getInstance wrapper.
     */
    public static PrefsEditor from(Context context) {
        return getInstance(context);
    }

    public static PrefsEditor edit(Context context) {
        return getInstance(context);
    }

    public void apply() {
        // Schedules a commit through applyAsync rather than calling Editor.apply.
        applyAsync();
    }

    public boolean commit() {
        return commit2();
    }
}
