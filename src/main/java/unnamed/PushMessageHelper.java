/*
 * Static helpers that move push-message JSON into and out of Intents and route a received message.
 * putMessageExtras and putJsonExtras copy values into Intent extras. buildMessageJson joins an
 * extras string and parsed content into one JSON string. dispatchMessage first acts on the
 * message's extras: it can update the channel id, set a pending tracking value and open the
 * configured activity. It then offers the raw JSON to two static methods found by reflection,
 * trying them in order, and finally to FallbackDispatcher. The reflective lookups run once, when
 * the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHelper {
    /**
     * Invoked with a null target, so they must be static methods that take (Context, String) and
     * return a boolean.
     */
    private static Method receiverMethod;
    private static Method receiverMethodFallback;

    // Optional receivers, looked up by reflection; left null when absent.
    static {
        try {
            // Any lookup failure, such as a missing class or method, is swallowed so the class
            // still loads; the field then stays null and is skipped.
            receiverMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            receiverMethodFallback = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e2) {
        }
    }

    public static void putMessageExtras(Intent intent, String messageJson, String iconUrl) {
        long start = System.currentTimeMillis();
        // A null intent or a null or empty message leaves the intent untouched. The elapsed time
        // is printed only when it exceeds the fixed threshold.
        if (intent == null || TextUtils.isEmpty(messageJson)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139188L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), messageJson);
        // The icon extra is added only when an icon string is present, so its absence means there
        // is no icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), iconUrl);
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1717729139188L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildMessageJson(String extrasJson, String content) {
        long start = System.currentTimeMillis();
        JSONObject messageJson = new JSONObject();
        try {
            messageJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJson);
            // If content is not valid JSON, the JSONException is caught after the first key is
            // already stored. The returned string then holds that key without the content key.
            messageJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(content));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = messageJson.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139188L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void putJsonExtras(Intent intent, JSONObject json) {
        long start = System.currentTimeMillis();
        if (intent == null || json == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139188L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // optString yields an empty string when the key is missing, so the extra is written even
        // then.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1717729139188L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchMessage(Context context, String json) {
        boolean result;
        long start = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and is swallowed. The extras handling is skipped, but the
            // receivers below still get the message.
            JSONObject messageJson = new JSONObject(json);
            JSONObject objExtras = messageJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (objExtras != null) {
                String channelId = objExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channelId)) {
                    AppCore.setChannelId(channelId);
                }
                // Called even when the key is absent, in which case optString passes an empty
                // string.
                EventTracker.setPendingExtra(objExtras.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean goBilling = objExtras.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (goBilling && AppCore.getConfig() != null && AppCore.getConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, AppCore.getConfig().getActivityClass());
                    // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to
                    // start an activity from a context that is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
        // Try the reflective receivers first, then the built-in dispatcher.
        try {
            if (receiverMethod != null) {
                // A null or non-Boolean return throws while casting or unboxing; the catch turns
                // that into false.
                result = ((Boolean) receiverMethod.invoke(null, context, json)).booleanValue();
            } else {
                result = false;
            }
        } catch (Exception e2) {
            result = false;
        }
        // The fallback receiver runs only when the first is absent, fails or returns false.
        if (!result) {
            try {
                if (receiverMethodFallback != null) {
                    result = ((Boolean) receiverMethodFallback.invoke(null, context, json)).booleanValue();
                }
            } catch (Exception e3) {
            }
        }
        if (!result) {
            // Runs only when neither reflective receiver returned true; its return value is
            // ignored.
            FallbackDispatcher.isAllowed(context, json);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139188L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
