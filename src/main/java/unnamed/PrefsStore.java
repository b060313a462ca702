package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

// Every operation prints its own duration when that exceeds a fixed threshold.
public class PrefsStore {

    private SharedPreferences prefs;

    public PrefsStore(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void saveLong(String key, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, j);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveBoolean(String key, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, z);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.prefs.getString(key, "");
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void saveFloat(String key, float f) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(key, f);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.prefs.getBoolean(key, false);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public float getFloat(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        float f = this.prefs.getFloat(key, 0.0f);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    public void saveString(String key, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, str);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = this.prefs.contains(key);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public long getLong(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.prefs.getLong(key, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public boolean getBooleanWithDefault(String key, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z2 = this.prefs.getBoolean(key, z);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    public int getInt(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.prefs.getInt(key, 0);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean remove(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        boolean commit = edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    public void saveInt(String key, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, i);
        edit.commit();
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean getBoolean(String key, boolean defValue) {
        return getBooleanWithDefault(key, defValue);
    }

    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }
}
