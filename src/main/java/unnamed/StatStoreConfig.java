/*
 * Declares sendJson, which StatSaver calls with each built batch, next to addEvent and getKey.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 埋点缓存的上报端：缓存的事件批量经 sendJson 上报
 */
public interface StatStoreConfig {
    void sendJson(JSONObject json);

    void addEvent(String eventName, JSONObject json);

    String getKey();
}
