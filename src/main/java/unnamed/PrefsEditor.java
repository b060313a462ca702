package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PrefsEditor {

    private static volatile PrefsEditor instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PrefsEditor() {

    }

    public static PrefsEditor getUserPrefs(Context context) {
        String name1 = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name1, 0);
    }

    public static PrefsEditor getSessionPrefs(Context context) {
        String name = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name, 0);
    }

    public static void clearAll(Context context) {
        getConfigPrefs(context).clear2();
        getSessionPrefs(context).clear2();
        getCachePrefs(context).clear2();
        CrashReporter.getInstance().clear();
        clearWebStorage();
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public static PrefsEditor getCachePrefs(Context context) {
        String name = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        return open(context, name, 0);
    }

    public static PrefsEditor open(Context context, String str, int i) {
        if (context != null) {
            try {
                PrefsEditor prefsOpt = new PrefsEditor();
                prefsOpt.preferences = context.getSharedPreferences(str, i);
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
        DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    public static void resetPrefs() {
        getCachePrefs(AppHelper.getApplication());
        getConfigPrefs(AppHelper.getApplication());
        getSessionPrefs(AppHelper.getApplication());
    }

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
        if (this.editor == null && this.preferences != null) {
            this.editor = this.preferences.edit();
        }
    }

    public boolean contains(String str) {
        return (this.preferences == null || str == null || !this.preferences.contains(str)) ? false : true;
    }

    public int getInt(String str, int i) {
        return this.preferences != null ? this.preferences.getInt(str, i) : i;
    }

    public float getFloat(String str, float f) {
        return this.preferences != null ? this.preferences.getFloat(str, f) : f;
    }

    public void putBoolean(String str, boolean z) {
        if (this.editor != null) {
            this.editor.putBoolean(str, z);
        }
    }

    @TargetApi(11)
    public void putStringSet(String str, Set<String> set) {
        if (this.editor != null) {
            this.editor.putStringSet(str, set);
        }
    }

    public boolean getBoolean(String str, boolean z) {
        return this.preferences != null ? this.preferences.getBoolean(str, z) : z;
    }

    public void putLong(String str, long j) {
        if (this.editor != null) {
            this.editor.putLong(str, j);
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @TargetApi(11)
    public Set<String> getStringSet(String str, Set<String> set) {
        return this.preferences != null ? this.preferences.getStringSet(str, set) : set;
    }

    public void putString(String str, String str2) {
        if (this.editor != null) {
            this.editor.putString(str, str2);
        }
    }

    public void putFloat(String str, float f) {
        if (this.editor != null) {
            this.editor.putFloat(str, f);
        }
    }

    public boolean commit2() {
        if (this.editor != null) {
            return this.editor.commit();
        }
        return false;
    }

    public long getLong(String name, long defValue) {
        long var = defValue;
        if (this.preferences != null) {
            var = this.preferences.getLong(name, defValue);
        }
        return var;
    }

    public void clear2() {
        if (this.editor != null) {
            this.editor.clear().commit();
        } else if (this.preferences != null) {
            this.editor = this.preferences.edit();
            this.editor.clear().commit();
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void remove2(String str) {
        this.preferences.edit().remove(str).commit();
    }

    public void applyAsync() {
        if (this.editor != null) {
            commitAsync(this.editor);
        }
    }

    public String getString(String name, String defValue) {
        String var = defValue;
        if (this.preferences != null) {
            var = this.preferences.getString(name, defValue);
        }
        return var;
    }

    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    public void putInt(String key, int value) {
        if (this.editor != null) {
            this.editor.putInt(key, value);
        }
    }

    public static PrefsEditor from(Context context) {
        return getInstance(context);
    }

    public static PrefsEditor edit(Context context) {
        return getInstance(context);
    }

    public void apply() {
        applyAsync();
    }

    public boolean commit() {
        return commit2();
    }
}
