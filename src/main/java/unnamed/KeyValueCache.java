/*
 * Concurrent string map: boolean and int values are stored as text, and the entries are copied
 * into a report JSON when asked.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存中的键值记录：各广告位记下的状态，随上报一起写出
 */
public class KeyValueCache {
    /**
     * ConcurrentHashMap rejects null keys and values, and putString filters both out before they
     * reach it.
     */
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void putString(String key, String value) {
        if (key == null) {
            return;
        }
        // A null value deletes the key, so putString(key, null) acts as remove.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void record(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public Map<String, String> getAll() {
        // Returns a snapshot copy; changes to the copy do not reach the cache.
        return new HashMap<>(values);
    }

    public boolean hasValues() {
        return !values.isEmpty();
    }

    /** 写入上报 JSON */
    public void writeTo(JSONObject report) {
        if (report == null) {
            return;
        }
        // A failing put is logged and skipped, so the other entries are still written.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            try {
                report.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                AppLogger2.error(null, e.getMessage());
            }
        }
    }
}
