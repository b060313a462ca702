/*
 * Builds analytics event JSON objects and sends them through the SensorsDataAPI shared instance.
 * Each public logging method calls buildEventJson with a numeric type and a decoded name, adds its
 * own fields, then passes the object to track2. The static tag goes into every event: setTag
 * replaces it and resetTag restores the initial decoded value, so events built after setTag carry
 * the new tag until a reset.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AdLogger3 {
    /**
     * Read by buildEventJson for every event; because it is static, a change through setTag
     * affects all later events in the process.
     */
    private static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void resetTag() {
        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends the finished JSON under one decoded event name, then, only when
     * DeviceInfo4.getSoundState() returns true, builds a message holding the JSON pretty-printed
     * by JsonUtils.formatJson.
     */
    private static void track2(JSONObject json) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        if (DeviceInfo4.getSoundState()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());
        }
    }

    /**
     * Puts name, type and tag under decoded keys; a null or empty extra is replaced by a decoded
     * default, so that key is always written. A failed put is printed and the partly filled object
     * is still returned, so callers never get null.
     */
    private static JSONObject buildEventJson(int type, String name, String extra) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            if (extra == null || extra.isEmpty()) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void logWithExtra(String value, String extra) {
        // Type 2 marks this single-value event; value is added under its own key after the shared
        // fields.
        JSONObject buildEventJson = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        try {
            buildEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track2(buildEventJson);
    }

    public static void setTag(String newTag) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + newTag;
        tag = newTag;
    }

    public static void logWithTwoFields(String first, String second, String extra) {
        // Type 1 marks the two-field event; if putting first throws, second is skipped but the
        // event is still tracked.
        JSONObject buildEventJson = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        try {
            buildEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            buildEventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track2(buildEventJson);
    }
}
