/*
 * Builds JSON payloads that describe the app build and the device, and maps a build flavor number
 * to fixed strings, all through static helpers. Most values come from a BuildFlavor service
 * fetched from ServiceLocator. buildDeviceInfo gathers channel, IMEI, build fields, Build
 * properties, package name and user id into one object. addDeviceInfo stores that object inside a
 * caller's JSON, and wrapObject then nests the result under a single key. Keys and fixed values
 * come from StringDecoder.decode, and most methods time themselves, printing only when the elapsed
 * time passes a fixed bound, without changing what they return.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so the helpers can be called from anywhere
 * without setup beyond the services ServiceLocator returns.
 */
public class DeviceInfoHelper {

    /**
     * Has the same value, 0, as STATE_DEFAULT, so a flavor that matches one matches the other.
     */
    @Deprecated
    public static final int LEGACY_STATE_DEFAULT = 0;
    /**
     * The first flavor value that every state getter tests; a flavor of 0 selects the first of the
     * four branches.
     */
    public static final int STATE_DEFAULT = 0;

    /**
     * Mutates the caller's object by adding the device info under a decoded key, then returns a
     * new wrapper around it, so the caller gets back an object one level deeper than the one
     * passed in.
     */
    public static JSONObject addDeviceInfo(JSONObject json, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // A JSONException here is only printed; execution still reaches the wrapping step, so
            // the caller gets a wrapped object without the device-info entry.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Because wrapObject falls back to its argument on failure, the result is either the
        // wrapper or the mutated input itself.
        JSONObject wrapped = wrapObject(json);
        long elapsed = System.currentTimeMillis() - startTime;
        // Printing happens only when the measured time exceeds this fixed bound, and the returned
        // value is the same either way; the same pattern repeats in the other methods.
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }


    /**
     * Places the array under one decoded key in a fresh object; any exception is swallowed, so the
     * worst case is an empty object rather than a thrown error.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }



    /**
     * Picks one of four decoded strings by flavor number: 0, 2, 3, or anything else, so a flavor
     * of 1 or a negative value lands in the final branch.
     */
    public static String getStateString() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        // Each comparison calls getFlavor again rather than caching it, so a flavor of 3 costs
        // three calls before its branch is chosen.
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Returns null for a null argument; otherwise org.json's optJSONObject yields null when the
     * decoded key is absent or holds something other than an object, so callers must null-check
     * either way.
     */
    @Nullable
    public static JSONObject optNestedObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject nested = json == null ? null : json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Returns the wrapper on success, but if put throws, the reassignment never runs and the
     * original object comes back unchanged, so callers cannot tell from the type alone which one
     * they got.
     */
    public static JSONObject wrapObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // Reassigning the parameter lets the single return statement serve both the success
            // and the failure path.
            json = wrapper;
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Same four-way flavor selection as getStateString, with its own set of decoded strings: 0, 2
     * and 3 each get a value, and every other number shares the last one.
     */
    public static String getStateLabel() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Another four-way flavor lookup; the shape matches the other state getters, so a new flavor
     * number needs a branch added to each of them.
     */
    public static String getStateCode() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Returns the decoded string for flavor 0, 2 or 3, and a shared fallback string for any other
     * flavor value.
     */
    public static String getStateName() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Central lookup for the BuildFlavor service used by the state getters and getAppKey; they
     * call methods on the result directly, so ServiceLocator must return a non-null instance
     * before any of them runs or they throw NullPointerException.
     */
    private static BuildFlavor getConfigService() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildFlavor;
    }

    /**
     * Delegates straight to the flavor service's app key; the context argument plays no part in
     * the result.
     */
    public static String getAppKey(Context context) {
        return getConfigService().getAppKey();
    }

    /**
     * Prefers the flavor service's channel name and falls back to a device custom id when that
     * name is null or empty, as TextUtils.isEmpty treats both alike; for example, an empty channel
     * name yields DeviceInfo5.getCustomId(context).
     */
    public static String getChannel(Context context) {
        String channel;
        long startTime = System.currentTimeMillis();
        // Fetches the service from ServiceLocator directly rather than through getConfigService,
        // so it is timed as part of this method.
        BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
        String channelName = buildFlavor.getChannelName();
        if (TextUtils.isEmpty(channelName)) {
            channel = DeviceInfo5.getCustomId(context);
        } else {
            channel = channelName;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static String getStateValue() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public static String getStateSuffix() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public static String getStateKey() {
        long startTime = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 2) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (buildFlavor.getFlavor() == 3) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Joins the three parts, appends a separator depending on whether a marker
     * is already present, then a suffix and the current timestamp.
     */
    public static String buildSignature(String host,
                                           String basePath,
                                           String path) {
        // For host "a", basePath "b" and path "c", the builder holds "abc" before the separator is
        // chosen; a null part would be appended as the text "null" by StringBuilder.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(host);
        sb.append(basePath);
        sb.append(path);
        // indexOf returns -1 only when the decoded marker is absent from the joined text, which
        // decides which of the two decoded separators follows.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timestamp is read again here instead of reusing startTime, so two calls with the
        // same arguments almost always produce different strings.
        sb.append(System.currentTimeMillis());
        String url = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Returns an empty object for a null context. Otherwise keys are added in a fixed order inside
     * one outer try, so an exception part-way stops the later keys while those already added stay,
     * and the partly filled object is still returned.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        String channel;
        JSONObject deviceInfo = new JSONObject();
        // Neither service is null-checked here, but the first use of buildFlavor is inside the
        // try, so a null service ends in the catch-all and yields an empty object.
        BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
        UserApi userApi = ServiceLocator.get(UserApi.class);
        if (context != null) {
            try {
                // Test flavors use a fixed decoded channel; other flavors use the channel name,
                // falling back to the device custom id, matching getChannel.
                if (buildFlavor.isTestFlavor()) {
                    channel = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    channel = buildFlavor.getChannelName();
                    if (TextUtils.isEmpty(channel)) {
                        channel = DeviceInfo5.getCustomId(context);
                    }
                }
                // Channel encoding has its own try, so a failure in TextCodec or Convert drops
                // only the channel keys and the IMEI and later fields are still added.
                try {
                    // The channel is stored twice, once through TextCodec.encodeText and once
                    // through Convert.convertText, each as an empty string when there is no
                    // channel.
                    String encodedChannel = TextUtils.isEmpty(channel) ? "" : TextCodec.encodeText(channel);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedChannel);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(channel) ? "" : Convert.convertText(channel));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI read and encoding are isolated in their own try for the same reason: a
                // failure skips only this key.
                try {
                    String imei = DeviceInfo5.getImei(context);
                    String encodedImei = TextUtils.isEmpty(imei) ? "" : TextCodec.encodeText(imei);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedImei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stores a fixed decoded value rather than anything read from the device or
                // service.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getBuildType());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getPlatform());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getRegion());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getStoreName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getSDKVersionCode());
                // Version name is looked up for this app's own package via AppUtils2.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getBuildNumber());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getDeviceTag());
                // The extra parameter is added only when non-empty, and an encoding failure is
                // caught here so it does not abort the remaining keys.
                try {
                    String extraParam = buildFlavor.getExtraParam();
                    if (!TextUtils.isEmpty(extraParam)) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextCodec.encodeText(extraParam));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String urlParam = buildFlavor.getUrlParam();
                // URL-encodes the parameter with a decoded charset name; this sits in the outer
                // try, so an UnsupportedEncodingException skips every key from here on, including
                // the Build fields.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(urlParam) ? "" : URLEncoder.encode(urlParam, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Build.BRAND, MANUFACTURER, MODEL and VERSION.RELEASE are platform constants, so
                // these four entries are the same for every call on a device.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The segment key is omitted entirely when the value is null or empty, instead of
                // being stored as an empty string.
                if (!TextUtils.isEmpty(buildFlavor.getUserSegment())) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getUserSegment());
                }
                // The user id is added only when both the user service and its current user info
                // are present, so signed-out or unset states simply leave the key out.
                if (userApi != null) {
                    UserInfo userInfo = userApi.getUserInfo();
                    if (userInfo != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // Written last, so any failure earlier in the outer try leaves this key missing.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getDebugFlag());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

}
