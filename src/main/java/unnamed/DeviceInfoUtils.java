/*
 * Collects Android device, app and token values into JSONObject payloads and builds plain
 * concatenated signature strings stamped with the current time. buildDeviceInfo makes a fresh
 * object on each call unless setUseMdid(true) was called, in which case it hands off to
 * getCachedDeviceInfo, which builds the fixed fields once, refreshes the per-call fields, and
 * returns a copy. Several wrappers nest these objects under extra status fields or encrypt one
 * field. The signature helpers share getCachedOaid and getDeviceBrand for their leading part and
 * differ only in how they order the pieces.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类摘要：设备信息收集工具类，负责构建设备信息 JSON、缓存设备信息以及拼接带时间戳的签名字符串。
 */
public class DeviceInfoUtils {

    /**
     * Converted identifier reused by getCachedDeviceInfo; it is computed only while empty, so
     * resetCachedOaid forces a new conversion on the next call.
     */
    private static String cachedOaid;
    /**
     * When true, buildDeviceInfo returns getCachedDeviceInfo results instead of building a new
     * object; only setUseMdid changes it.
     */
    private static boolean useMdid = false;
    /**
     * Lazily built cache that only the synchronized getCachedDeviceInfo writes; it stays null
     * until that method runs with a non-null context.
     */
    private static JSONObject cachedDeviceInfo = null;
    private static StringBuilder sharedBuilder = null;

    public static JSONObject buildDeviceInfo(Context context, boolean includeDeviceId, boolean useOaid) {
        // The cached path ignores the rest of this method, so any change to the fields below must
        // also be mirrored in getCachedDeviceInfo.
        if (useMdid) return getCachedDeviceInfo(context, includeDeviceId, useOaid);
        long begin = SystemClock.elapsedRealtime();

        JSONObject deviceInfo = new JSONObject();
        // A null context skips every put, so the caller gets an empty object rather than an
        // exception.
        if (context != null) {
            try {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentVersionCode());
                // This identifier field is only written when both flags are true; wrapDeviceInfo
                // passes false here, so its nested object never has it.
                if (includeDeviceId && useOaid) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                if (useOaid) {
                    // If the provider's conversion throws, the raw identifier is stored under the
                    // same decoded key, so the field is present either way.
                    try {
                        String computerId = getDeviceIdentifier(context);
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getMdidProvider().convertDeviceId(computerId));
                    } catch (Exception e) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkChannelUtil.getChannel(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getTokenProvider().getDefaultToken());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                String appVersion = AppConstants4.appVersion;
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo5.getScreenResolution(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformToken());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo5.getNetworkType(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo5.getCustomId(context));
                // The two mdid fields are added only when the provider returns info and the
                // matching value is non-null, which also keeps getOaid2 from being reached with
                // null info.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenInfoProvider.getInstance().getScreenInfo(AppHelper.getApplication().getResources()));
                // One timestamp value is both stored in the object and fed into the hash below, so
                // the two always agree.
                long timestamp = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(appVersion);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (useOaid) {
                    sb.append(getDeviceIdentifier(context));
                }
                // The hashed text is decoded prefix, app version, decoded separator, the
                // identifier only when useOaid is true, then more decoded text, the timestamp and
                // two decoded pieces; the hash is lowercased before storing.
                String signatureBase = HashUtils.hash(sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())
                        .toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureBase);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - begin);
        return deviceInfo;
    }

    /**
     * Returns "" when the AppConfig flag is off; otherwise a non-empty stored value wins when
     * DeviceInfo4 is enabled, and DeviceInfo3's component ID is the fallback.
     */
    public static String getDeviceIdentifier(Context context) {
        if (!AppConfig.getInstance().getFlag()) return "";
        if (DeviceInfo4.isEnabled()) {
            String code = SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(code)) return code;
        }
        return DeviceInfo3.getComponentId(context);
    }

    /**
     * These three checks all read getCachedOaid with the DeviceInfo4 setting and compare the
     * result with a decoded marker string.
     */
    public static boolean isOaidMissing() {
        return getCachedOaid(DeviceInfo4.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isOaidNotSupported() {
        return getCachedOaid(DeviceInfo4.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isOaidBlank() {
        return getCachedOaid(DeviceInfo4.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 当前连接测试服务器（环境代码 0） */
    public static boolean isTestServer() {
        BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
        // A missing BuildFlavor from the service locator counts as neither server, so both checks
        // return false.
        return flavor != null && flavor.getFlavor() == 0;
    }

    /** 当前连接预发布服务器（环境代码 2） */
    public static boolean isPreServer() {
        BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
        return flavor != null && flavor.getFlavor() == 2;
    }

    /**
     * Affects only later buildDeviceInfo calls; an object already returned is not changed.
     */
    public static void setUseMdid(boolean enabled) {
        useMdid = enabled;
    }

    public static void resetCachedOaid() {
        cachedOaid = "";
    }

    /**
     * Synchronized so that the lazy build and the remove-then-put refreshes on the shared cache
     * never interleave between threads.
     */
    public static synchronized JSONObject getCachedDeviceInfo(Context context, boolean includeDeviceId, boolean useOaid) {
        long begin = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                // The fields in this block are set once and keep their first values for the life
                // of the process, even if the version or channel later changes.
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentVersionCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkChannelUtil.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants4.appVersion);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneId());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo5.getScreenResolution(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Removing before the conditional put means a call with includeDeviceId or useOaid
                // false clears the value left by an earlier call.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeDeviceId && useOaid) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (useOaid) {
                    String computerId = getDeviceIdentifier(context);
                    try {
                        // Conversion runs only while cachedOaid is empty and there is an
                        // identifier to convert; for example an empty computerId leaves cachedOaid
                        // empty and stores it as is.
                        if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(computerId)) {
                            cachedOaid = ComponentManager.Companion.getInstance().getMdidProvider().convertDeviceId(computerId);
                        }
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        // When conversion throws, the raw identifier is stored and cachedOaid
                        // stays unchanged, so the next call tries again.
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), computerId);
                    }
                }
                // The two token fields are filled only while empty, so once a token is stored
                // later calls keep it instead of asking the provider again.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getTokenProvider().getDefaultToken());
                }
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformToken());
                }
                // From here on the network type, custom ID, mdid fields, screen info and timestamp
                // are rewritten on every call, unlike the block built once above.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo5.getNetworkType(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo5.getCustomId(context));
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenInfoProvider.getInstance().getScreenInfo(AppHelper.getApplication().getResources()));
                long timestamp = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // Same hash layout as buildDeviceInfo, except the trailing text has one decoded
                // piece instead of two after the timestamp.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants4.appVersion
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (useOaid) {
                    sb.append(getDeviceIdentifier(context));
                }
                String signatureBase = HashUtils.hash(sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString()).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureBase);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when context was null before any cache existed; a null context with an existing
        // cache returns a copy of the stale cache instead.
        if (cachedDeviceInfo == null) return new JSONObject();

        long end = SystemClock.elapsedRealtime();
        // 返回缓存的副本，复制失败时直接返回缓存对象
        JSONObject copy;
        try {
            // Round-tripping through toString gives the caller an independent object, so edits to
            // the result cannot leak into the shared cache.
            copy = new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - begin);
        return copy;
    }

    public static JSONObject wrapDeviceInfo(Context context, boolean useOaid) {
        JSONObject dataJson = new JSONObject();
        try {
            // Passes includeDeviceId as false, so the nested object lacks the identifier field
            // even when useOaid is true.
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, useOaid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    public static String buildCachedOaidSignature(int versionCode, String signatureString, boolean reverseOrder) {
        // reverseOrder doubles as the enabled flag for getCachedOaid, so true reads the stored
        // OAID and false yields AppConstants4.unknownString.
        return buildSignatureString(versionCode, signatureString, getCachedOaid(reverseOrder), reverseOrder);
    }

    /**
     * When enabled, an empty stored OAID is swapped for a decoded substitute; when disabled the
     * stored value is never read.
     */
    public static String getCachedOaid(boolean enabled) {
        if (enabled) {
            String oaid = AppCore.getDataStore().getOaid();
            return oaid.isEmpty() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : oaid;
        }
        return AppConstants4.unknownString;
    }

    public static String appendTimestamp(String data) {
        // Null input and strings already holding the decoded marker come back unchanged; otherwise
        // a decoded separator and the current milliseconds are appended.
        return data != null && !data.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? data + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis() : data;
    }

    public static String getStoredDeviceId() {
        return SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Mirrors getDeviceIdentifier: returns "" with the AppConfig flag off, prefers a non-empty
     * stored value when DeviceInfo4 is enabled, otherwise asks the mdid provider.
     */
    public static String getOaid2(Context context) {
        if (AppConfig.getInstance().getFlag()) {
            if (DeviceInfo4.isEnabled()) {
                String stored = SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(stored)) return stored;
            }
            return ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static String getPlatformToken() {
        return ComponentManager.Companion.getInstance().getTokenProvider().getPlatformToken();
    }

    /**
     * Produces an outer object with a fixed 0, a status that is 0 for flag true and 1 for false,
     * and the given json nested under a decoded key.
     */
    public static JSONObject wrapJsonPayload(JSONObject json, boolean flag) {
        JSONObject outer = new JSONObject();
        try {
            outer.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            outer.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 0 : 1);
            outer.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            return outer;
        } catch (Exception e) {
            e.printStackTrace();
            // 包装失败时返回原始对象
            return json;
        }
    }

    /**
     * Concatenates cached OAID, signatureString, two decoded pieces, versionCode, two more decoded
     * pieces and the current milliseconds; for versionCode 12 the text "12" sits between the two
     * decoded pairs.
     */
    public static String buildTimestampedToken(int versionCode, String signatureString) {
        return getCachedOaid(DeviceInfo4.isEnabled())
                + signatureString
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + versionCode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    /**
     * Checks the stored OAID against three decoded markers in order, and the first match decides
     * the result; no match, an empty OAID or useOaid false all give AppConstants4.unknownValue.
     */
    public static String getDeviceBrand(boolean useOaid) {
        if (!useOaid) return AppConstants4.unknownValue;
        String oaid = AppCore.getDataStore().getOaid();
        if (oaid.isEmpty()) return AppConstants4.unknownValue;
        if (oaid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (oaid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (oaid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
        return AppConstants4.unknownValue;
    }

    /**
     * The flag is ignored; every call returns the same decoded string.
     */
    public static String getEmptyPrefix(boolean flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same layout as wrapJsonPayload, built with JsonWrapper: a fixed 0, a status of 0 for success
     * and 1 otherwise, and the given json nested inside.
     */
    public static JsonWrapper buildEncryptedPayload(JsonWrapper json, boolean success) {
        JsonWrapper wrapper = new JsonWrapper();
        try {
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            return wrapper;
        } catch (Exception e) {
            e.printStackTrace();
            // 包装失败时返回原始对象
            return json;
        }
    }

    /**
     * Starts from getBasicDeviceInfo, which builds with includeDeviceId false and useOaid true.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject deviceJson = getBasicDeviceInfo(context);
        try {
            // When the decoded key is present, the value is read and encrypted with AESUtils
            // before the remove, and any exception is ignored, leaving the object as it stood at
            // that point.
            if (deviceJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(deviceJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {}
        return deviceJson;
    }

    /**
     * flag selects whether getCachedOaid reads the stored OAID or returns the unknown constant.
     */
    public static String prependCachedOaid(String hash, boolean flag) {
        return getCachedOaid(flag) + hash;
    }

    public static String buildOaidSignature(int versionCode, String signatureString, boolean reverseOrder) {
        // Like buildCachedOaidSignature, but the leading part comes from getEmptyPrefix instead of
        // the OAID.
        return buildSignatureString(versionCode, signatureString, getEmptyPrefix(reverseOrder), reverseOrder);
    }

    public static JSONObject getDeviceInfoForContext(Context context, boolean useOaid) {
        // The useOaid argument is passed as includeDeviceId, while the useOaid flag of
        // buildDeviceInfo is always true here.
        return buildDeviceInfo(context, useOaid, true);
    }

    public static JSONObject getBasicDeviceInfo(Context context) {
        return getDeviceInfoForContext(context, false);
    }

    /**
     * Returns AppConstants4.defaultInt when DeviceInfo4 is disabled, otherwise the integer saved
     * in AppConfig.
     */
    public static int getCurrentVersionCode() {
        if (!DeviceInfo4.isEnabled()) return AppConstants4.defaultInt;
        return AppConfig.getInstance().getSavedInt();
    }

    public static String buildBrandSignature(int versionCode, String signatureString, boolean reverseOrder) {
        // reverseOrder is passed to getDeviceBrand as its useOaid flag, so true reads the stored
        // OAID and false gives the unknown value.
        return buildSignatureString(versionCode, signatureString, getDeviceBrand(reverseOrder), reverseOrder);
    }

    /**
     * The suffix argument is placed at the front of the result, followed by signatureString,
     * decoded pieces, versionCode, a direction digit, a literal "0" and the current milliseconds.
     */
    public static String buildSignatureString(int versionCode, String signatureString, String suffix, boolean reverseOrder) {
        // The xor binds before the conditional, so reverseOrder false gives 1 and true gives 0;
        // for versionCode 7 and reverseOrder false the body carries "7", then "1", then "0".
        String body = signatureString
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + versionCode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (reverseOrder ^ true ? 1 : 0)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
        return suffix + body;
    }

    public static JSONObject buildDeviceInfoWrapper(Context context) {
        // Always nests with useOaid true, still without the identifier field.
        return wrapDeviceInfo(context, true);
    }

    /**
     * Order is prefix, then the appendTimestamp argument, then signatureString, then the direction
     * digit (1 when reverseOrder is false), a literal "0" and the current milliseconds.
     */
    public static String buildSignatureSuffix(String prefix, String signatureString, String appendTimestamp, boolean reverseOrder) {
        return prefix
                + appendTimestamp
                + signatureString
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (!reverseOrder ? 1 : 0)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();
    }

    public static String buildSignedToken(String value, String signatureString, boolean reverseOrder) {
        // value lands in the signatureString slot and signatureString in the appendTimestamp slot,
        // so for value "v" and signatureString "s" the output begins with the cached OAID, then
        // "s", then "v".
        return buildSignatureSuffix(getCachedOaid(reverseOrder), value, signatureString, reverseOrder);
    }

    /**
     * When enabled, a stored OAID equal to a decoded marker is swapped for another decoded string;
     * an empty result, or enabled false, gives AppConstants4.unknownString.
     */
    public static String getCachedOaidIfEnabled(boolean enabled) {
        if (enabled) {
            String cached = AppCore.getDataStore().getOaid();
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(cached)) {
                cached = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return !cached.isEmpty() ? cached : AppConstants4.unknownString;
        }
        return AppConstants4.unknownString;
    }
}
