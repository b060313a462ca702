/*
 * Pairs a key with a map of string settings; the map is stored and returned as given, not copied.
 */
package unnamed;

import java.util.Map;

public class ConfigEntry2 {

    private final String key;
    private final Map<String, String> values;

    public ConfigEntry2(String key, Map<String, String> values) {
        this.key = key;
        this.values = values;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String getKey() {
        return key;
    }
}
