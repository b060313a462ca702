/*
 * Reads one string setting from the 'debug_settings' MMKV store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Debug-build settings kept in MMKV: a version code that stands in for the installed one. */
public final class DebugSettings {
    private static final String STORE_ID = "debug_settings";
    private static final String KEY_DEBUG_LEVEL = "debug_level";

    private DebugSettings() {
    }

    public static String getDebugLevel() {
        MMKV store = MmkvProvider.getMmkv(STORE_ID);
        // Null when the store cannot be opened or the key has never been written.
        return store == null ? null : store.decodeString(KEY_DEBUG_LEVEL, null);
    }
}
