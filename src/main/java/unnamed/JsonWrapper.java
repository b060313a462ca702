/*
 * JSONObject whose putInt returns the wrapper itself, so int puts can be chained.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可链式写入整数字段的 JSON 对象
 */
public class JsonWrapper extends JSONObject {
    public JsonWrapper putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }
}
