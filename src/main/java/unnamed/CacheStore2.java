/*
 * Stores string values in an MMKV instance fetched from CrashReporter by a fixed id, taking the
 * key and value from JSON parameters and prefixing the key before every store access. Reads fall
 * back to the cache prefs from PrefsEditor when MMKV yields only the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class CacheStore2 {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean putValue(JSONObject param) {
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If no store is returned, nothing is written and false is reported.
        MMKV store = CrashReporter.getInstance().getStore(storeId);
        if (store != null) {
            return store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    public static String getValue(JSONObject param) {
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String defaultValue = param.optString(defaultValue1, "");
        String value = "";
        MMKV store = CrashReporter.getInstance().getStore(storeId);
        if (store != null) {
            value = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // A result equal to the default covers three cases: a missing store, a missing entry, or a
        // stored value that matches the default. All three then read the prefs with the same
        // prefixed key.
        if (defaultValue.equals(value)) {
            return PrefsEditor.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return value;
    }

    public static void removeValue(JSONObject param) {
        String key = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV store = CrashReporter.getInstance().getStore(storeId);
        if (store != null) {
            // Removal touches only MMKV, so a value still held in the prefs stays readable through
            // getValue.
            store.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

}
