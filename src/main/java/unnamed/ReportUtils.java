/*
 * Builds JSON objects from account id, channel, app version, app name and API level, and hands
 * them to the EventTracker4 singleton. Depending on the method, the object is either merged into
 * the tracker's shared data or tracked as its own JSON event. The class also provides two integer
 * selectors keyed on a type value, a manufacturer-name lookup, and two helpers that copy keys from
 * one JSONObject into another. Every method times itself with the same fixed-threshold print
 * check.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一般上报
 */
public class ReportUtils {
    /**
     * Merges the caller's object into the EventTracker4 singleton's shared data rather than
     * sending a separate event. reportDeviceInfo uses the same merge target.
     */
    public static void reportEvent(JSONObject eventData) {
        long startMs = System.currentTimeMillis();
        EventTracker4.getInstance().mergeData(eventData);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo() {
        long startMs = System.currentTimeMillis();
        // Account id and channel are each put twice under separately decoded keys, followed by the
        // app version code and the API level.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAccountId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAccountId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getChannel());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getChannel());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException jsonException) {
            // A failed put is only logged. Any fields written before the failure are still merged
            // below, so a partial object can reach the tracker.
            jsonException.printStackTrace();
        }
        EventTracker4.getInstance().mergeData(data);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns value3 when value1 is 0 or 2, and value2 otherwise. For example, pickIfType(2, 10,
     * 20) gives 20 and pickIfType(1, 10, 20) gives 10.
     */
    public static int pickIfType(int value1, int value2, int value3) {
        long startMs = System.currentTimeMillis();
        int result = value1 == 0 || value1 == 2 ? value3 : value2;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mirror of pickIfType with the two choices swapped. For example, pickIfNotType(0, 10, 20)
     * gives 10 and pickIfNotType(5, 10, 20) gives 20.
     */
    public static int pickIfNotType(int value1, int value2, int value3) {
        long startMs = System.currentTimeMillis();
        int result = value1 == 0 || value1 == 2 ? value2 : value3;
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportAppInfo() {
        long startMs = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAccountId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getChannel());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // Unlike the other reports, this one goes through trackJson instead of mergeData.
            // Because the call sits inside the try, a failed put means nothing is tracked.
            EventTracker4.getInstance().trackJson(data);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Maps a few known manufacturer names to replacement values; any other name is returned trimmed.
    public static String getManufacturer() {
        long startMs = System.currentTimeMillis();
        String manufacturer = android.os.Build.MANUFACTURER;
        // Build.MANUFACTURER is normalised first. Null becomes a decoded fallback and anything
        // else is trimmed, so the comparisons below never see surrounding whitespace.
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }

        try {

            // An empty name is returned unchanged before any lookup is tried.
            if (TextUtils.isEmpty(manufacturer)) {
                return manufacturer;
            }
            // Matching is case-insensitive, and the first entry that matches decides the returned
            // value.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            return manufacturer;
        } catch (Exception e) {
        } finally {
            // Because this is in finally, the timing check runs on every return inside the try. It
            // also runs after a caught exception, which falls through to returning the normalised
            // name.
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1717729139295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return manufacturer;
    }

    public static void copyJson(JSONObject source, JSONObject target) {
        long startMs = System.currentTimeMillis();
        // A null source returns early and leaves target untouched.
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1717729139295L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put overwrites any value target already holds under the same key, and keys match
                // case-sensitively, unlike mergeIgnoreCase. Any exception, such as a null target,
                // is swallowed and stops the copy, while keys already copied stay in place.
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * source 忽略key大小写 将target中的key去掉，最终结果的key将与source的key相同
     */
    public static void mergeIgnoreCase(JSONObject source, JSONObject target) {
        // Example: target {Name: 1, age: 2} merged with source {name: 3} ends as {age: 2, name:
        // 3}. A null source or target raises an exception that is swallowed, ending the merge.
        long startMs = System.currentTimeMillis();
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> keys2 = target.keys();
                while (keys2.hasNext()) {
                    String key2 = keys2.next();
                    // Empty source keys skip this search but are still put below. Only the first
                    // case-insensitive match is removed, so a target holding both NAME and Name
                    // keeps one of them.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(key2.toLowerCase())) {
                        target.remove(key2);
                        // Breaking right after the remove stops the target key iterator from being
                        // advanced once the object has changed under it.
                        break;
                    }
                }
                // This put runs whether or not a match was removed, so a source key with no
                // counterpart is simply added.
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1717729139295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
