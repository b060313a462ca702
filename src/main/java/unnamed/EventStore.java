/*
 * Persists one JSON object of shared event properties as a single string in the stat_event_store
 * preferences. save overwrites it whole and load parses it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 持久化的公共事件属性（mergeData 写入，每个事件附带）
 */
public class EventStore {
    private static final String PROPERTIES = "properties";

    private final PrefsStore store = new PrefsStore(AppCore.getApplication(), "stat_event_store");

    public JSONObject load() {
        String json = store.getString(PROPERTIES);
        // A missing, empty or unparsable value returns a new empty object, so callers never get
        // null; parse errors are only logged.
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                AppLogger2.logException(null, e);
            }
        }
        return new JSONObject();
    }

    public void save(JSONObject properties) {
        store.saveString(PROPERTIES, properties.toString());
    }
}
