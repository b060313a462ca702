/*
 * Contract for the build-time settings the app shell reads: keys, ids, host, channel, the
 * application and numeric limits. The leading methods are abstract, so every provider must
 * implement them. All later methods have defaults returning an empty string, 0 or 0L, so a
 * provider overrides only what it actually has. Several defaulted getters that sound numeric or
 * boolean, such as getTimeout, getRetryLimit, getScreenHeight and isDebugMode, return String, and
 * callers have to parse them.
 */
package unnamed;

import android.app.Application;

/**
 * The app's build-time settings that the app shell reads through AppConfig3 (AppInfoProvider
 * gives them). Settings that no provider gives are empty.
 */
public interface AppConfigSource {

    String getAppKey();

    /**
     * An int, unlike most values around it, so there is no empty form; a provider must return a
     * real number.
     */
    int getVersionCode();

    String getAppSecret();

    String getAppId();

    String getSecureKey();

    String getAdUnitId();

    String getProductId();

    int getBuildType();

    String getRegion();

    String getServerHost();

    String getFallbackString();

    String getChannelId();

    /**
     * The only method that returns a live object rather than a setting value.
     */
    Application getApplication();

    int getSdkPlatformId();

    String getMetaDataInApp();

    String getBalanceKey();

    String getUserKey();

    String getDefaultString();

    String getLoginKey();

    String getPolicyKey();

    String getOption1();

    String getOption2();

    String getOption3();

    String getOption4();

    String getOption5();

    String getOption6();

    String getOption7();

    String getOption8();

    /**
     * Read as an int count; no range is enforced by this contract.
     */
    int getMaxRetryCount();

    String getOption9();

    String getOption10();

    String getOption11();

    String getOption12();

    String getOption13();

    String getOption14();

    String getOption15();

    String getOption16();

    String getOption17();

    String getOption18();

    String getOption19();

    String getOption20();

    String getOption21();

    String getOption22();

    String getOption23();

    String getOption24();

    String getOption25();

    /**
     * Milliseconds as a long. It is separate from the String getTimeout and from getSessionTimeout
     * below.
     */
    long getTimeoutMillis();

    String getOption26();

    String getOption27();

    String getOption28();

    String getOption29();

    String getOption30();

    String getOption31();

    String getOption32();

    String getOption33();

    /**
     * A boxed Float, so a provider may return null where the int getters have to return a number.
     */
    Float getOption34();

    String getOption35();

    String getOption36();

    String getOption37();

    String getOption38();

    String getOption39();

    String getOption40();

    String getOption41();

    String getOption42();

    String getOption43();

    String getOption44();

    String getOption45();

    /**
     * The numeric defaults are 0, so a real value of 0 cannot be told apart from one the provider
     * does not give.
     */
    default int getPort() {
        return 0;
    }

    default String getHost() {
        return "";
    }

    default String getScheme() {
        return "";
    }

    default String getPath() {
        return "";
    }

    default String getApiKey() {
        return "";
    }

    default String getSecret() {
        return "";
    }

    default String getToken() {
        return "";
    }

    /**
     * Returns a String, unlike getTimeoutMillis. The empty default must be checked before any
     * numeric parse, since Long.parseLong("") throws NumberFormatException.
     */
    default String getTimeout() {
        return "";
    }

    default String getRetryLimit() {
        return "";
    }

    default String getCacheDir() {
        return "";
    }

    default String getLogTag() {
        return "";
    }

    default String getUserAgent() {
        return "";
    }

    default String getLanguage() {
        return "";
    }

    default String getChannel() {
        return "";
    }

    default String getBrand() {
        return "";
    }

    default String getModel() {
        return "";
    }

    default String getOsVersion() {
        return "";
    }

    default String getAppName() {
        return "";
    }

    default String getAppIcon() {
        return "";
    }

    default String getAppLabel() {
        return "";
    }

    default String getBuildNumber() {
        return "";
    }

    /**
     * Returns a String despite the "is" prefix. Boolean.parseBoolean of the empty default gives
     * false.
     */
    default String isDebugMode() {
        return "";
    }

    default String getLoginUrl() {
        return "";
    }

    default String getLogoutUrl() {
        return "";
    }

    default String getSdkKey() {
        return "";
    }

    default String getTokenKey() {
        return "";
    }

    /**
     * The default 0L means no session timeout value is given.
     */
    default long getSessionTimeout() {
        return 0L;
    }

    default String getUid() {
        return "";
    }

    default String getDeviceToken() {
        return "";
    }

    default String getPushToken() {
        return "";
    }

    default String getImei() {
        return "";
    }

    default String getOaid() {
        return "";
    }

    default String getAndroidId() {
        return "";
    }

    default String getMac() {
        return "";
    }

    /**
     * getScreenWidth is an int while getScreenHeight is a String, so the two need different
     * handling.
     */
    default int getScreenWidth() {
        return 0;
    }

    default String getScreenHeight() {
        return "";
    }

    default String getDensity() {
        return "";
    }

    default String getNetwork() {
        return "";
    }

    default String getCarrier() {
        return "";
    }

    default String getIpAddress() {
        return "";
    }

    default String getUserId() {
        return "";
    }

    default String getSessionId() {
        return "";
    }

    default String getRequestId() {
        return "";
    }

    default String getNonce() {
        return "";
    }

    default String getTimestamp() {
        return "";
    }

    default String getSignature() {
        return "";
    }

    default String getLang() {
        return "";
    }

    default String getCountryCode() {
        return "";
    }

    default String getTimeZone() {
        return "";
    }

    default String getGaid() {
        return "";
    }

    default String getCdnUrl() {
        return "";
    }

    default String getAssetUrl() {
        return "";
    }

    default String getApiVersion() {
        return "";
    }

    default String getAppFlavor() {
        return "";
    }

    default String getEnvironment() {
        return "";
    }

    default String getServerRegion() {
        return "";
    }

    default String getStorageDir() {
        return "";
    }

    default int getMaxCacheSize() {
        return 0;
    }

    default String getProxyHost() {
        return "";
    }

    default String getProxyUser() {
        return "";
    }

    default String getTokenName() {
        return "";
    }

    /**
     * Defaults to 0, like the other numeric settings here.
     */
    default int getTokenTtl() {
        return 0;
    }
}
