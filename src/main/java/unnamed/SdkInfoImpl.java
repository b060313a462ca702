/*
 * Answers configuration and state queries for an ad SDK by reading shared static state held by
 * AppCore (its config object and data store), AdPositionCache, SessionIdProvider and
 * DebugSettings, and passes events on to AdEventReporter. The class keeps no fields of its own, so
 * every answer reflects whatever those holders contain at call time, and some getters assume
 * AppCore's config is already set. Most methods in the first group take a timestamp before and
 * after their work and print the elapsed time only past a fixed threshold. The later group of
 * overrides are thin aliases that call the first group, so both groups share the same lookups and
 * timing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends AbstractSdkBase only for initApplication, which it hands to the superclass; every other
 * answer comes from the static holders named in the calls below.
 */
public class SdkInfoImpl extends AbstractSdkBase implements ConfigProvider {

    @Override
    public boolean isAdEnabled() {
        // The start/end timestamps and the threshold check after the work appear in most methods
        // here; they never change the value returned.
        long start = System.currentTimeMillis();
        boolean enabled = AppCore.isEnabled();
        long end = System.currentTimeMillis();
        // The println runs only when the elapsed milliseconds exceed the literal threshold, and
        // the decode call for its suffix is evaluated only inside that branch.
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    @Override
    public boolean isNetworkAvailable() {
        long start = System.currentTimeMillis();
        // Reads the same AppCore.isPolicyAccepted flag as isPrivacyAccepted, so the two methods
        // report the same value for the same state.
        boolean agree = AppCore.isPolicyAccepted();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return agree;
    }

    @Override
    public boolean isPrivacyAccepted() {
        long start = System.currentTimeMillis();
        boolean agree = AppCore.isPolicyAccepted();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return agree;
    }

    @Override
    public void cacheJsonConfig(JSONObject json) {
        long start = System.currentTimeMillis();
        // Builds a fresh entry on each call; nothing is cached in this class, because the entry
        // goes straight to AdEventReporter below.
        ConfigEntry entry = new ConfigEntry();
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string for a missing key, so absent fields reach the entry as
        // "" rather than null; a null json argument throws NullPointerException here.
        String eventId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        entry.key = type;
        entry.value = eventId;
        entry.extra = adId;
        AdEventReporter.reportObject(entry);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getStoredValue() {
        long start = System.currentTimeMillis();
        // Dereferences the data store directly, so AppCore.getDataStore must return a non-null
        // store before this is called.
        String val = AppCore.getDataStore().getStoredValue();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    @Override
    public java.util.List<String> getEventList() {
        long start = System.currentTimeMillis();
        // The strategy config is loaded again on every call, and isActivated loads it separately
        // as well, so the two can see different snapshots if the cache changes between calls.
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        List<String> list = null;
        // With no config the method returns null, not an empty list, so callers such as
        // getBlockedEvents must handle null.
        if (config == null) {
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            list = config.filterEventList;
            // joinList accepts a null list, so a config with no filter list is logged without
            // failing.
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(list));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public void logEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        // The event name and params are passed through unchanged; no copy or validation happens
        // here.
        AdEventReporter.forwardEvent(event, params);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getRegion() {
        long start = System.currentTimeMillis();
        // Unlike getAuthToken, this does not check AppCore.getConfig for null, so calling it
        // before the config exists throws NullPointerException.
        String r = AppCore.getConfig().getRegion();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean ok = AppCore.isInitialized();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ok;
    }

    @Override
    public boolean isActivated() {
        long start = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        if (config == null) {
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String status = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        // True only for a loaded config whose uploadMarkStatus is exactly 1; a status of 0 or 2,
        // or a missing config, yields false.
        boolean activated = config != null && config.uploadMarkStatus == 1;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return activated;
    }

    @Override
    public String getAuthToken() {
        long start = System.currentTimeMillis();
        String token = null;
        // getConfig is called once for the check and again for the read; if it is null the method
        // returns null instead of throwing.
        if (AppCore.getConfig() != null) {
            token = AppCore.getConfig().getAuthToken();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public String getUserToken() {
        long start = System.currentTimeMillis();
        String token = null;
        if (AppCore.getConfig() != null) {
            token = AppCore.getConfig().getUserToken();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public JSONObject getJsonConfig() {
        long start = System.currentTimeMillis();
        // Returns whatever AppCore.buildUserJson produces, without copying it, so changes a caller
        // makes to the result are not isolated here.
        JSONObject config = AppCore.buildUserJson();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();
        String id = SessionIdProvider.getSessionId();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String version = AppCore.getDataStore().getAppVersion();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    @Override
    public boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AppCore.getConfig().isFeatureEnabled();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        boolean debug = AppCore.isDebug();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return debug;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // The device token is derived from the application context held by AppCore, so AppCore
        // must already have its application set.
        String id = AppCore.getDeviceToken(AppCore.getApplication());
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        // A fixed literal compiled into the class, not read from any store or manifest.
        int code = 30164;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    @Override
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        // Returns AppCore.getStatus as is; no counting or retry logic happens in this method.
        int status = AppCore.getStatus();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return status;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String channel = AppCore.getChannel();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    @Override
    public String getDeviceModel() {
        long start = System.currentTimeMillis();
        // Returns AppCore.getChannelId, the same value getPlatform exposes through its alias.
        String id = AppCore.getChannelId();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public String getEmptyValue() {
        long start = System.currentTimeMillis();
        // Always the empty string; getBuildType exposes it unchanged.
        String val = "";
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    @Override
    public int getConfigVersion() {
        long start = System.currentTimeMillis();
        // Another direct config read with no null check, so it needs the config to be present.
        int version = AppCore.getConfig().getConfigVersion();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    /**
     * Builds an opening piece, each item followed by a separator, then a closing piece; for
     * example, a list of a and b yields opening + a + sep + b + sep + closing.
     */
    private String joinList(java.util.List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null list and an empty list give the same result: only the opening and closing pieces.
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                // The separator follows every item including the last, and each item goes through
                // StringBuilder.append(Object), so a null element appears as the text null.
                sb.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getConfigString() {
        long start = System.currentTimeMillis();
        // Returns a fixed decoded string; getSignSecret passes it on unchanged.
        String config = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    @Override
    public boolean isManagerNull() {
        long start = System.currentTimeMillis();
        // True exactly when AppCore has no config; isDisabled relies on this, and callers can
        // check it before the getters that read the config without a guard.
        boolean isNull = AppCore.getConfig() == null;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isNull;
    }

    @Override
    public void initApplication(Application app) {
        long start = System.currentTimeMillis();
        // All initialization work is done by AbstractSdkBase; this override only adds the timing
        // check around it.
        super.initApplication(app);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void saveAppInfo(Context context, String token) {
        long start = System.currentTimeMillis();
        // Only the token is handed to AppCore.storeData.
        AppCore.storeData(token);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getServerUrl() {
        long start = System.currentTimeMillis();
        // Returns AppCore.getAccountId; getAppKey exposes the same value.
        String id = AppCore.getAccountId();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public String getAccountName() {
        long start = System.currentTimeMillis();
        String account = AppCore.getDataStore().getAccountName();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return account;
    }

    @Override
    public String getCountryCode() {
        long start = System.currentTimeMillis();
        // Reads the country code from the config with no null check; getUserSegment exposes this
        // value.
        String code = AppCore.getConfig().getCountryCode();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        long start = System.currentTimeMillis();
        // The activity class comes straight from the config, which must be non-null.
        Class<? extends Activity> clazz = AppCore.getConfig().getActivityClass();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clazz;
    }

    @Override
    public int getAppVersionCode() {
        long start = System.currentTimeMillis();
        // The context is fetched before the debug branch but is used only on the fallback path
        // that reads the installed version.
        Context ctx = AppCore.getApplication();
        // In debug builds a positive override value takes precedence over the installed version code
        if (isDebug()) {
            String level = DebugSettings.getDebugLevel();
            // The debug level must be numeric or parseInt throws NumberFormatException; for
            // example "3" returns 3, while "0" or "-2" falls through to the installed version
            // code.
            if (level != null && Integer.parseInt(level) > 0) {
                int code = Integer.parseInt(level);
                long end = System.currentTimeMillis();
                if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return code;
            }
        }
        // Looks up the version code of this app's own package through AppUtils2.
        int code = AppUtils2.getVersionCode(ctx, ctx.getPackageName());
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    // BuildFlavor, the interface ServiceLocator hands this class out under, answered from the SDK state above

    @Override
    public int getFlavor() {
        // Maps the debug state to 0 in debug and 1 otherwise, so it changes whenever
        // AppCore.isDebug changes.
        return isDebug() ? 0 : 1;
    }

    @Override
    public String getAppKey() {
        // Each alias below calls the primary method rather than AppCore, so the primary method's
        // timing check and null handling apply to the alias as well.
        return getServerUrl();
    }

    @Override
    public String getSignSecret() {
        return getConfigString();
    }

    @Override
    public String getBuildType() {
        return getEmptyValue();
    }

    @Override
    public String getPlatform() {
        return getDeviceModel();
    }

    @Override
    public String getStoreName() {
        return getAccountName();
    }

    @Override
    public String getBuildNumber() {
        return getAppVersion();
    }

    @Override
    public String getDeviceTag() {
        return getDeviceId();
    }

    @Override
    public String getExtraParam() {
        return getStoredValue();
    }

    @Override
    public String getUrlParam() {
        return getSessionId();
    }

    @Override
    public String getUserSegment() {
        return getCountryCode();
    }

    @Override
    public boolean getDebugFlag() {
        return isDebug();
    }

    @Override
    public boolean isDisabled() {
        return isManagerNull();
    }

    @Override
    public Class<? extends ReportSink> getImplementationClass() {
        // Unlike the other aliases, this reads the config directly, with no timing check and no
        // null check.
        return AppCore.getConfig().getReportSink();
    }

    @Override
    public List<String> getBlockedEvents() {
        // May return null when no strategy config is loaded, as getEventList does.
        return getEventList();
    }

    @Override
    public void report(String event, JSONObject params) {
        // Delegates to logEvent, which forwards the event to AdEventReporter unchanged.
        logEvent(event, params);
    }
}
