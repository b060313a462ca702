/*
 * Robolectric host: the device's shared preferences, for this build's blank keys. Every key the code hides
 * reads as the same empty string here, so values of different types that the app keeps under different
 * names meet under one key in one file; on the app's real keys a read never meets a value of another type.
 * A read that meets one answers the caller's default, as it would under the app's own key.
 */
package com.syvetor.jieya;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Names the hidden SharedPreferencesImpl by string because it is not in the public SDK; with
 * isInAndroidSdk false, Robolectric does not look for it among the SDK classes it checks.
 */
@Implements(className = "android.app.SharedPreferencesImpl", isInAndroidSdk = false)
public class ShadowBlankKeyPreferences {

    /**
     * Robolectric fills this with the SharedPreferencesImpl instance being shadowed, and every
     * read below runs against its data.
     */
    @RealObject
    private Object realPreferences;

    /**
     * Calls made through this Prefs proxy reach the real object's own methods, not this shadow's.
     */
    private Prefs real() {
        return reflector(Prefs.class, realPreferences);
    }

    /**
     * Each getter below follows one pattern: run the real read, and if it throws
     * ClassCastException, return the caller's default. For example, if putInt stored 5 under the
     * blank key, getString("", "x") casts the Integer to String, fails, and answers "x".
     */
    @Implementation
    protected String getString(String key, String defValue) {
        try {
            return real().getString(key, defValue);
        } catch (ClassCastException otherType) {
            // The cast fails only when a value exists under the key and has another type. A
            // missing key never gets here, because the real read already returns defValue for it.
            return defValue;
        }
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            return real().getStringSet(key, defValues);
        } catch (ClassCastException otherType) {
            return defValues;
        }
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        try {
            return real().getInt(key, defValue);
        } catch (ClassCastException otherType) {
            return defValue;
        }
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        try {
            return real().getLong(key, defValue);
        } catch (ClassCastException otherType) {
            return defValue;
        }
    }

    @Implementation
    protected float getFloat(String key, float defValue) {
        try {
            return real().getFloat(key, defValue);
        } catch (ClassCastException otherType) {
            return defValue;
        }
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        try {
            return real().getBoolean(key, defValue);
        } catch (ClassCastException otherType) {
            return defValue;
        }
    }

    @ForType(className = "android.app.SharedPreferencesImpl")
    interface Prefs {
        @Direct
        String getString(String key, String defValue);

        @Direct
        Set<String> getStringSet(String key, Set<String> defValues);

        @Direct
        int getInt(String key, int defValue);

        @Direct
        long getLong(String key, long defValue);

        @Direct
        float getFloat(String key, float defValue);

        @Direct
        boolean getBoolean(String key, boolean defValue);
    }
}
