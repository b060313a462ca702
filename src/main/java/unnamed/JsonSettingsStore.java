/*
 * Persists one settings JSON string in an MMKV store opened through CrashReporter and parses it
 * into an AdDailyStats object on request. When the store cannot be opened, loading yields an empty
 * string and saving does nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class JsonSettingsStore {

    private final static String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String settingsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String loadSettingsJson() {
        MMKV mmkv = CrashReporter.getInstance().openStore(storeId);
        if (mmkv != null) {
            // A key that was never written also yields the empty-string default.
            return mmkv.decodeString(settingsKey, "");
        }
        return "";
    }

    public static void saveSettingsJson(String settings) {
        MMKV mmkv = CrashReporter.getInstance().openStore(storeId);
        if (mmkv != null) {
            mmkv.encode(settingsKey, settings);
        }
    }

    /**
     * Returns null whenever parsing throws, so callers must handle a null result.
     */
    public static AdDailyStats getSettings() {
        String value = loadSettingsJson();

        AdDailyStats result = null;
        try {
            result = JSON.parseObject(value, AdDailyStats.class);
        } catch (Exception e) {}
        return result;
    }

}
