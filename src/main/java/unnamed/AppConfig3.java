/*
 * Holds one process-wide AppConfig3 that stores whatever AppConfigSource was last passed to
 * setConfigData.
 */
package unnamed;

public class AppConfig3 {
    /**
     * Copied from the nested holder when the class initializes, so both getInstance methods return
     * the same object.
     */
    private static final AppConfig3 INSTANCE = ConfigManagerHolder.getInstance();
    /**
     * Null until setConfigData runs; it is public, so callers can also write it directly.
     */
    public AppConfigSource configData;

    private AppConfig3() {
    }

    public static class ConfigManagerHolder {
        private static final AppConfig3 INSTANCE = new AppConfig3();

        private ConfigManagerHolder() {
        }

        public static AppConfig3 getInstance() {
            return INSTANCE;
        }
    }

    public static AppConfig3 getInstance() {
        return INSTANCE;
    }

    public AppConfigSource getConfigData() {
        return this.configData;
    }

    public void setConfigData(AppConfigSource configData) {
        this.configData = configData;
    }
}
