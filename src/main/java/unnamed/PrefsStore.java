/*
 * Wraps one private SharedPreferences file with typed getters and setters, each timing the
 * underlying call with System.currentTimeMillis. Writes go through edit, a put or remove, then
 * commit, so each save is written synchronously before the method returns. Reads fall back to a
 * fixed default (empty string, false or zero) for an absent key. The put and getBoolean overloads
 * at the end only forward to the save and get methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// Every operation prints its own duration when that exceeds a fixed threshold.
public class PrefsStore {

    /**
     * Opened once in the constructor; every method reads or edits this same file.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String fileName) {
        // MODE_PRIVATE limits the file to the calling app; instances created with the same
        // fileName share one file.
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void saveLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        // commit blocks until the write finishes; its boolean result is dropped here, unlike in
        // remove.
        edit.commit();
        long elapsed = System.currentTimeMillis() -
                startTime;
        // elapsed covers edit, put and commit together, in milliseconds.
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // An absent key gives an empty string rather than null, so telling absent from a stored
        // empty string needs contains.
        String value = this.prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void saveFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();
        // An absent key gives false; as with SharedPreferences generally, a key stored with
        // another type throws ClassCastException.
        boolean value = this.prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        // An absent key gives 0.0f.
        float value = this.prefs.getFloat(key, 0.0f);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void saveString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();
        // Lets callers tell a stored default value apart from a missing key.
        boolean contains = this.prefs.contains(key);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // An absent key gives 0L; a value saved with saveInt is stored as an int, a different
        // type.
        long value = this.prefs.getLong(key, 0L);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean getBooleanWithDefault(String key, boolean defValue) {
        long startTime = System.currentTimeMillis();
        // The caller's defValue is returned for an absent key.
        boolean value = this.prefs.getBoolean(key, defValue);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // An absent key gives 0.
        int value = this.prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        // Returns the commit result, true when the change was written; removing an absent key
        // still commits.
        boolean commit = edit.commit();
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    public void saveInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.commit();
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139853L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * putBoolean and putValue both forward to saveBoolean; the other put methods forward to their
     * save counterpart.
     */
    public void putBoolean(String key, boolean value) {
        saveBoolean(key, value);
    }

    public void putValue(String key, boolean value) {
        saveBoolean(key, value);
    }

    public void putInt(String key, int value) {
        saveInt(key, value);
    }

    public void putLong(String key, long value) {
        saveLong(key, value);
    }

    public void putString(String key, String value) {
        saveString(key, value);
    }

    /**
     * Overload with an explicit default, forwarding to getBooleanWithDefault.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return getBooleanWithDefault(key, defValue);
    }

    /**
     * Same as getBoolean(key), so an absent key gives false.
     */
    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }
}
