/*
 * Keeps process-wide feature switches as static booleans with fixed starting values, which any
 * caller can read or flip at runtime. Several accessors with unrelated names read or write the
 * same flag. The sound flag is read through six getters and written through two setters, logging
 * through three getters, and debug through two. LogManager reads getSoundState to decide whether
 * to write reports, so turning sound off also stops that logging.
 */
package unnamed;

public class DeviceInfo4 {

    /**
     * Starts true, as do cache, vibrate, sound, ad, banner, interstitial, push, shake, logcat,
     * crash and test mode; every other flag starts false.
     */
    private static boolean debugEnabled = true;
    private static boolean logEnabled = false;
    private static boolean cacheEnabled = true;
    private static boolean networkEnabled = false;
    private static boolean vibrateEnabled = true;
    /**
     * Backs isEnabled, getContext, getCryptoKey, shouldCacheOaid, getSoundEnabled and
     * getSoundState, and is written by both setSoundEnabled and setSound.
     */
    private static boolean soundEnabled = true;
    private static boolean adEnabled = true;
    private static boolean trackingEnabled = false;
    private static boolean uploadEnabled = false;
    private static boolean gpsEnabled = false;
    private static boolean analyticsEnabled = false;
    private static boolean splashEnabled = false;
    private static boolean bannerEnabled = true;
    private static boolean interstitialEnabled = true;
    private static boolean nativeEnabled = false;
    private static boolean rewardEnabled = false;
    private static boolean videoEnabled = false;
    private static boolean pushEnabled = true;
    private static boolean shakeEnabled = true;
    private static boolean logcatEnabled = true;
    private static boolean crashEnabled = true;
    /**
     * Starts true, so code that checks getTestMode treats a fresh process as test mode until
     * setTestMode(false) is called.
     */
    private static boolean testMode=true;
    private static boolean remoteConfig = false;
    private static boolean safeMode = false;

    /**
     * Returns soundEnabled, the same value as getSoundEnabled, not a separate enabled state.
     */
    public static boolean isEnabled() {
        return soundEnabled;
    }

    /**
     * Returns the sound flag as a boolean; no Context is involved.
     */
    public static boolean getContext() {
        return soundEnabled;
    }

    /**
     * Returns the sound flag; no key is produced here.
     */
    public static boolean getCryptoKey() {
        return soundEnabled;
    }

    /**
     * Also returns the sound flag, so toggling sound changes this answer too.
     */
    public static boolean shouldCacheOaid() {
        return soundEnabled;
    }

    /**
     * Reads the same field as getDebugEnabled.
     */
    public static boolean isDebugMode() {
        return debugEnabled;
    }

    /**
     * isLogEnabled, isLoggingEnabled and getLogEnabled all read logEnabled, which starts false.
     */
    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isLoggingEnabled() {
        return logEnabled;
    }

    public static boolean getSafeMode() {
        return safeMode;
    }

    /**
     * Only stores the value; nothing in this class reacts to the change, and the same holds for
     * every setter here.
     */
    public static void setNativeEnabled(boolean enable) {
        nativeEnabled = enable;
    }


    public static boolean getCacheEnabled() {
        return cacheEnabled;
    }


    public static boolean getVideoEnabled() {
        return videoEnabled;
    }


    public static boolean getVibrateEnabled() {
        return vibrateEnabled;
    }

    public static boolean getGpsEnabled() {
        return gpsEnabled;
    }

    public static boolean getNativeEnabled() {
        return nativeEnabled;
    }

    public static boolean getLogEnabled() {
        return logEnabled;
    }


    public static void setShakeEnabled(boolean enable) {
        shakeEnabled = enable;
    }

    public static boolean getTrackingEnabled() {
        return trackingEnabled;
    }


    public static boolean getUploadEnabled() {
        return uploadEnabled;
    }

    public static void setSplashEnabled(boolean enable) {
        splashEnabled = enable;
    }

    public static boolean getTestMode() {
        return testMode;
    }

    public static void setBannerEnabled(boolean enable) {
        bannerEnabled = enable;
    }

    public static boolean getPushEnabled() {
        return pushEnabled;
    }

    public static boolean getDebugEnabled() {
        return debugEnabled;
    }

    public static void setInterstitialEnabled(boolean enable) {
        interstitialEnabled = enable;
    }

    public static void setUploadEnabled(boolean enable) {
        uploadEnabled = enable;
    }

    public static boolean getRemoteConfig() {
        return remoteConfig;
    }


    /**
     * Also changes isDebugMode, since both getters read debugEnabled.
     */
    public static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }

    /**
     * Same effect as setSound.
     */
    public static void setSoundEnabled(boolean enable) {
        soundEnabled = enable;
    }

    public static void setTestMode(boolean enable) {
        testMode = enable;
    }

    public static void setCacheEnabled(boolean enable) {
        cacheEnabled = enable;
    }


    public static void setGpsEnabled(boolean enable) {
        gpsEnabled = enable;
    }

    public static boolean getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public static void setRemoteConfig(boolean enable) {
        remoteConfig = enable;
    }

    public static void setPushEnabled(boolean enable) {
        pushEnabled = enable;
    }

    public static void setSafeMode(boolean enable) {
        safeMode = enable;
    }

    public static void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    public static void setTrackingEnabled(boolean enable) {
        trackingEnabled = enable;
    }

    public static boolean getBannerEnabled() {
        return bannerEnabled;
    }


    public static boolean getSoundEnabled() {
        return soundEnabled;
    }

    public static boolean getLogcatEnabled() {
        return logcatEnabled;
    }


    public static void setAdEnabled(boolean enable) {
        adEnabled = enable;
    }

    public static boolean getNetworkEnabled() {
        return networkEnabled;
    }

    public static boolean getShakeEnabled() {
        return shakeEnabled;
    }


    public static void setRewardEnabled(boolean enable) {
        rewardEnabled = enable;
    }

    public static void setLogcatEnabled(boolean enable) {
        logcatEnabled = enable;
    }

    public static void setCrashEnabled(boolean enable) {
        crashEnabled = enable;
    }


    public static void setVideoEnabled(boolean enable) {
        videoEnabled = enable;
    }


    public static void setNetworkEnabled(boolean enable) {
        networkEnabled = enable;
    }

    /**
     * Second writer of soundEnabled; it also changes isEnabled, getContext, getCryptoKey,
     * shouldCacheOaid and the gate LogManager checks.
     */
    public static void setSound(boolean enable) {
        soundEnabled = enable;
    }

    public static void setAnalyticsEnabled(boolean enable) {
        analyticsEnabled = enable;
    }

    /**
     * Read by LogManager.reportJson and reportSlowRequest before they write anything.
     */
    public static boolean getSoundState() {
        return soundEnabled;
    }


    public static boolean getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static boolean getSplashEnabled() {
        return splashEnabled;
    }

    public static boolean getCrashEnabled() {
        return crashEnabled;
    }


    public static void setVibrateEnabled(boolean enable) {
        vibrateEnabled = enable;
    }

    public static boolean getAdEnabled() {
        return adEnabled;
    }

    public static boolean getRewardEnabled() {
        return rewardEnabled;
    }


}
