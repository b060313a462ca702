/*
 * An AdListener that also supplies an AdListener2 as its configuration.
 */
package unnamed;

public interface SettingsProvider extends AdListener {

    /**
     * 配置信息
     */
    AdListener2 getConfig();
}
