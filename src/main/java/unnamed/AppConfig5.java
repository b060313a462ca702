/*
 * Singleton config built on BaseConfig: the private constructor blocks outside creation, and
 * InstanceHolder creates the single instance when its class is first used.
 */
package unnamed;

/**
 * 应用内配置类
 */
public class AppConfig5  extends BaseConfig {

    private AppConfig5() {

    }

    public static AppConfig5 getInstance() {
        return InstanceHolder.getInstance();
    }
    public static class InstanceHolder {

        private static final AppConfig5 INSTANCE = new
                AppConfig5();

        private InstanceHolder() {
        }

        public static AppConfig5 getInstance() {
            return INSTANCE;
        }
    }

}
