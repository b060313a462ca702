/*
 * Holds the channel key and the map given at construction. The map is stored and returned as it
 * is, so any change to it is shared with every holder.
 */
package unnamed;

import java.util.Map;

/**
 * The channel an APK was packed for, with the other values packed beside it.
 */
public class ChannelInfo {
    private final String key;
    private final Map<String, String> extras;

    public ChannelInfo(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
