/*
 * Reads channel data that packaging stores as a JSON object in an APK's zip comment. readKeyValues
 * returns every top-level key as a string. readChannelInfo splits out the "channel" entry and
 * keeps the rest as extras. Any failure, from an unreadable zip to invalid JSON, gives null rather
 * than an exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Reads the channel values that packing writes into an APK: a JSON object in the zip comment, its
 * "channel" entry being the channel.
 */
public final class ApkChannelParser {
    public static final String CHANNEL_KEY = "channel";

    private ApkChannelParser() {
    }

    @Nullable
    public static Map<String, String> readKeyValues(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            if (comment == null || comment.trim().isEmpty()) {
                return null;
            }
            JSONObject json = new JSONObject(comment.trim());
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString gives numbers and nested values in their string form.
                values.put(key, json.optString(key));
            }
            return values;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> values = readKeyValues(apk);
        // A comment without a channel key gives null even if it has other keys.
        if (values == null || !values.containsKey(CHANNEL_KEY)) {
            return null;
        }
        // Copied before the removal, so the map from readKeyValues is left as it was. For example,
        // {"channel":"x","k":"v"} gives channel x and extras {k=v}.
        Map<String, String> extras = new HashMap<>(values);
        String channel = extras.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, extras);
    }
}
