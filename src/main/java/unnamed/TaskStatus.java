/*
 * All three getters return the same stored address, so one setBaseUrl call redirects every call at
 * once.
 */
package unnamed;

/**
 * Addresses of the meteor ad service. Its address is a setting (setBaseUrl, empty until set: the real one
 * is not in the code); the three calls tell themselves apart by their bodies.
 */
public final class TaskStatus {
    private static String baseUrl = "";

    private TaskStatus() {
    }

    public static void setBaseUrl(String url) {
        // Null is stored as empty, so the getters never return null.
        baseUrl = url == null ? "" : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Win/loss notices (AdLoadProvider.loadFirst/loadSecond). */
    public static String getJsonObjectUrl() {
        return baseUrl;
    }

    /** An ad's material (AdBase.load). */
    public static String getEntityUrl() {
        return baseUrl;
    }

    /** A bid (AdLoadProvider.loadWithCallback). */
    public static String getResultUrl() {
        return baseUrl;
    }
}
