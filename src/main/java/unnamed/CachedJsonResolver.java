/*
 * Parses input through its toString text and keeps up to eight parsed objects keyed by that text.
 * Repeated text returns the cached object instead of being parsed again.
 */
package unnamed;

import android.util.LruCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text to JSONObject, the last few results kept; a JSONObject passes through, other text gives null.
 */
public class CachedJsonResolver implements Transformer {
    private final LruCache<String, JSONObject> cache = new LruCache<>(8);

    @Override
    public Object apply(Object input) {
        if (input == null || input instanceof JSONObject) {
            return input;
        }
        String text = input.toString();
        JSONObject json = cache.get(text);
        if (json == null) {
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                // Parse failures are not cached, so invalid text is parsed again on every call.
                return null;
            }
            // Every caller of the same text gets the same JSONObject, so changing it changes what
            // later callers receive.
            cache.put(text, json);
        }
        return json;
    }
}
