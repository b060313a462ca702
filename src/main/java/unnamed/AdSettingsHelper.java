/*
 * Null-tolerant accessors that map splash-view fields onto AdStats fields. A null stats gives null
 * for every field.
 */
package unnamed;

/** Reads what the meteor splash view shows from an ad's material (AdStats). */
public final class AdSettingsHelper {

    private AdSettingsHelper() {
    }

    public static String getAppName(AdStats stats) {
        return stats != null ? stats.getTitle() : null;
    }

    public static String getAppSummary(AdStats stats) {
        return stats != null ? stats.getSummary() : null;
    }

    public static String getIconUrl(AdStats stats) {
        // The icon URL is read from the stats path field.
        return stats != null ? stats.getPath() : null;
    }

    public static String getButtonText(AdStats stats) {
        // The button text is read from the stats label field.
        return stats != null ? stats.getLabel() : null;
    }

    public static String getImageUrl(AdStats stats) {
        // The image URL is the stats url field itself.
        return stats != null ? stats.getUrl() : null;
    }
}
