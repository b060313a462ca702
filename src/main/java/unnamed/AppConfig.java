/*
 * Reads and writes app flags, counters and strings across four places: a preferences editor got
 * from the application, MMKV stores opened through MmkvProvider under one shared store id, a
 * SharedSettingsStore, and an in-process HashMap for values that need not survive a restart.
 * Callers normally reach it through the lazily created singleton, and the keys it uses come from
 * StringDecoder, either held in fields or decoded at each call. Most methods are single get/put
 * pairs on one backend. A few combine sources: resolveRemoteFlag lets a forced result from the
 * config provider override stored values, and isFeatureAllowed and broadcastBoolFlag build further
 * checks on top of that and isOptedOut.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppConfig {
    /**
     * Keys into memoryCache; anything stored under them lives only as long as this object, so it
     * resets when the process restarts.
     */
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});;
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});;
    private final String cachedSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a partly constructed object.
     */
    private static volatile AppConfig instance = null;
    /**
     * Plain HashMap with no locking that mixes Integer and Boolean values under different keys,
     * which is why each reader casts what it gets back.
     */
    private HashMap<String, Object> memoryCache;

    public AppConfig() {
        memoryCache = new HashMap<>();
    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Reads a stored boolean that defaults to false when absent; broadcastBoolFlag and
     * resolveRemoteFlag both branch on it.
     */
    public boolean isOptedOut() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * MMKV store id shared by every MMKV-backed method here, so the launch count and the MMKV
     * text, string and boolean values all sit in one store.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});;
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});;

    /**
     * Does nothing when MmkvProvider returns no store; otherwise writes back the value from
     * getLaunchCount plus one, e.g. 4 becomes 5.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        if (mmkv != null) {
            long count = getLaunchCount();
            mmkv.encode(launchCountKey, count + 1);
        }
    }

    /**
     * Returns 0 both when the store is unavailable and when the counter was never written, so
     * callers cannot tell the two apart.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        return mmkv != null ? mmkv.decodeLong(launchCountKey, 0) : 0;
    }

    /**
     * True only for a user id that parses as an int above 10000: "10001" gives true, "10000" gives
     * false, and a null, non-numeric or out-of-int-range id fails parseInt and gives false. The
     * outer catch covers failures while fetching the user service or id.
     */
    public boolean isUserIdLarge() {
        try {
            String userId = ComponentManager.Companion.getInstance().getUserService().getUserId();
            int userIdInt = 0;
            try {
                userIdInt = Integer.parseInt(userId);
            } catch (Exception e) {
                return false;
            }
            return userIdInt > 10000;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isUnsupported() {
        return false;
    }

    /**
     * Tests the parity of the last character's code point, not of a parsed digit: for '0' to '9'
     * (48 to 57) that matches the digit, e.g. '4' is 52 and even, while letters also count, e.g.
     * 'a' is 97 and odd. A null or empty id gives false.
     */
    public static boolean isLastDigitEven(Context context) {
        String deviceId = DeviceInfoUtils.getDeviceIdentifier(context);
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        return Integer.valueOf(lastChar) % 2 == 0;
    }

    /**
     * Treats an absent key as an empty string. When it is empty, or equal to one particular
     * decoded value, a decoded value is written and committed; any other stored value is left
     * unchanged.
     */
    public void ensureStoredKey() {
        PrefsEditor editor = PrefsEditor.getInstance(AppHelper.getApplication());
        String storedType = editor.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(storedType)) {
            editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            editor.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedType)) {
            editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            editor.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * parseInt throws NumberFormatException if the stored or default string is not numeric. A
     * parsed 0 is swapped for AppConstants4.defaultValue, so a stored "0" reads back as that
     * constant.
     */
    public int getSavedInt() {
        SharedSettingsStore store = SharedSettingsStore.getInstance();
        String valueStr = store.getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int value = Integer.parseInt(valueStr);
        if (value == 0) {
            value = AppConstants4.defaultValue;
        }
        return value;
    }

    public String getCachedString() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the int as its decimal string, the form getSavedInt parses back.
     */
    public void saveIntString(int userId) {
        SharedSettingsStore store = SharedSettingsStore.getInstance();
        store.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(userId));
    }

    public void cacheInt(int val) {
        memoryCache.put(intKey, val);
    }

    /**
     * Returns -1 when the key is absent, maps to null, or holds a non-Integer (the failed cast is
     * caught), so a cached -1 looks the same as nothing cached.
     */
    public int getCachedInt() {
        if (memoryCache.containsKey(intKey)) {
            Object value = memoryCache.get(intKey);
            if (value != null) {
                try {
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Writes the text into the shared MMKV store; getMmkvText reads it back.
     */
    public void putMmkvText(String text) {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public String getMmkvText() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the boolean and calls commit2, the same put-then-commit2 pattern the other boolean
     * writers here follow.
     */
    public void recordBoolFlag(boolean enabled) {
        PrefsEditor pref = PrefsEditor.getInstance(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        pref.commit2();
    }

    public boolean isStoredEnabled() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void cacheSwitch(boolean switchOn) {
        memoryCache.put(cachedSwitchKey, switchOn);
    }

    /**
     * Defaults to true until cacheSwitch has stored a value, whereas getCachedFlag defaults to
     * false.
     */
    public boolean isCachedSwitchOn() {
        if (memoryCache.containsKey(cachedSwitchKey)) {
            return (Boolean) memoryCache.get(cachedSwitchKey);
        }
        return true;
    }

    public void commitBoolFlag(boolean flag) {
        PrefsEditor pref = PrefsEditor.getInstance(AppHelper.getApplication());
        pref.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        pref.commit2();
    }

    /**
     * True when no date is stored, when the formatted system date is empty, or when
     * daysBetweenStrings(system, stored) exceeds 55, e.g. 56 counts as expired and 55 does not.
     */
    public boolean isExpiredByDate() {
        String storedDate = PrefsEditor.getInstance(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String systemDate = DateUtil.formatAsDate(new Date());

        return TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(systemDate) || DateUtil.daysBetweenStrings(systemDate, storedDate) > 55;
    }

    /**
     * Stores and commits the flag first, then posts a sticky FlagValue only when isOptedOut is
     * true; because it is sticky, EventBus also delivers this last value to subscribers that
     * register afterwards.
     */
    public void broadcastBoolFlag(boolean flag) {
        PrefsEditor editor = PrefsEditor.getInstance(AppHelper.getApplication());
        editor.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        editor.commit2();
        if (isOptedOut()) {
            EventBus.getDefault().postSticky(new FlagValue(flag));
        }
    }

    public void putMmkvValue(String value) {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public int getPrefInt() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public boolean getFlag() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStringPref() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Priority order: a non-null forced result from the config provider wins; otherwise, when
     * isOptedOut is true, the stored boolean is returned, defaulting to true; otherwise false.
     * E.g. forced null, opted out and nothing stored gives true.
     */
    public boolean resolveRemoteFlag() {
        Boolean flag = ComponentManager.Companion.getInstance().getConfigProvider().getForcedResult();
        if (flag != null) {
            return flag;
        }
        if (isOptedOut()) {
            boolean boolFlag = PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + boolFlag;
            return boolFlag;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String loggerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void putMmkvBoolean(boolean flag) {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    public void saveLong(long expirydate) {
        PrefsEditor edit = PrefsEditor.getInstance(AppHelper.getApplication());
        // Written with putLong, so reading this key back needs getLong, as getPrefLong does.
        edit.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expirydate);
        edit.commit2();
    }

    public boolean hasPref() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getPrefLong() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void putMmkvString(String value) {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void writeBoolFlag(boolean flag) {
        PrefsEditor editor = PrefsEditor.getInstance(AppHelper.getApplication());
        editor.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        editor.commit2();
    }

    public boolean isEnabledFlag() {
        // Defaults to true when the key is absent, unlike most boolean readers here.
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void storeBoolFlag(boolean flag) {
        PrefsEditor edit = PrefsEditor.getInstance(AppHelper.getApplication());
        edit.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        edit.commit2();
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvProvider.getMmkv(storeId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Defaults to null rather than "", so a null result means the key was never stored.
     */
    @Nullable
    public String getNullableString() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Returns false only when the stored string equals one decoded value; an absent key is read as
     * an empty string and compared the same way.
     */
    public boolean hasStoredValueChanged() {
        PrefsEditor preferences = PrefsEditor.getInstance(AppHelper.getApplication());
        String storedValue = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    public void saveStringPref(String value) {
        PrefsEditor editor = PrefsEditor.getInstance(AppHelper.getApplication());
        editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        editor.commit2();
    }

    public boolean isStoredFlagSet() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getCachedFlag() {
        if (memoryCache.containsKey(cachedFlagKey)) {
            return (Boolean) memoryCache.get(cachedFlagKey);
        }
        return false;
    }

    public String getStoredString() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Uses applyAsync where the other string writers here call commit2.
     */
    public void applyStringPref(String value) {
        PrefsEditor edit = PrefsEditor.getInstance(AppHelper.getApplication());
        edit.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        edit.applyAsync();
    }

    public void saveIntPref(int value) {
        PrefsEditor edit = PrefsEditor.getInstance(AppHelper.getApplication());
        edit.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        edit.commit2();
    }

    public void putStringPref(String value) {
        PrefsEditor.getInstance(AppHelper.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Always stores true, so with isEnabledByDefault defaulting to true, only an explicit false
     * write makes a later read false.
     */
    public void markAsEnabled() {
        PrefsEditor edit = PrefsEditor.getInstance(AppHelper.getApplication());
        edit.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        edit.commit2();
    }

    public boolean isEnabledByDefault() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * True only when hasPref finds its key and resolveRemoteFlag yields false, e.g. a forced
     * result of true makes this false. Both checks go through getInstance, so they consult the
     * singleton even when called on a separately constructed AppConfig.
     */
    public boolean isFeatureAllowed() {
        return getInstance().hasPref() && !getInstance().resolveRemoteFlag();
    }

    public boolean isAuditMode() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isCodeHandled() {
        return PrefsEditor.getInstance(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
}
