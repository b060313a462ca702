/*
 * Extends BuildFlavor with state queries and setup calls. Several BuildFlavor methods are bridged
 * through defaults: the debug flag, the blocked events and reporting all route to this interface's
 * own methods.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The SDK's state as the ad SDK's host sees it (SdkInfoImpl); the same provider as BuildFlavor, the
 * name ServiceLocator has it registered under.
 */
public interface ConfigProvider extends BuildFlavor {

    boolean isAdEnabled();

    boolean isNetworkAvailable();

    boolean isPrivacyAccepted();

    void cacheJsonConfig(JSONObject json);

    String getStoredValue();

    List<String> getEventList();

    void logEvent(String event, JSONObject params);

    String getRegion();

    boolean isInitialized();

    boolean isActivated();

    String getAuthToken();

    String getUserToken();

    JSONObject getJsonConfig();

    String getSessionId();

    String getAppVersion();

    boolean isFeatureEnabled();

    boolean isDebug();

    String getDeviceId();

    int getSDKVersionCode();

    int getRetryCount();

    String getChannelName();

    String getDeviceModel();

    String getEmptyValue();

    int getConfigVersion();

    String getConfigString();

    boolean isManagerNull();

    void initApplication(Application app);

    void saveAppInfo(Context context, String token);

    String getServerUrl();

    String getAccountName();

    String getCountryCode();

    Class<?> getActivityClass();

    int getAppVersionCode();

    /** Events wait in a cache until the user has accepted the privacy policy. */
    default boolean shouldCache() {
        // True until privacy is accepted, so while isPrivacyAccepted is false, events are held.
        return !isPrivacyAccepted();
    }

    @Override
    default boolean getDebugFlag() {
        // Routes BuildFlavor's debug flag to isDebug so an implementation defines it only once.
        return isDebug();
    }

    /** The events the SDK's config filters out. */
    @Override
    default List<String> getBlockedEvents() {
        // Returns getEventList's list itself, not a copy.
        return getEventList();
    }

    @Override
    default void report(String event, JSONObject params) {
        // Routes BuildFlavor.report to logEvent with the same event and params.
        logEvent(event, params);
    }

    default void report(JSONObject params) {
        logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Null unless an implementation supplies a preset id.
     */
    default String getPresetId() {
        return null;
    }

    default String getStorageKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Both device-id switches default to false unless an implementation overrides them.
     */
    default boolean isAndroidIdDisabled() {
        return false;
    }

    default boolean isImeiDisabled() {
        return false;
    }
}
