/*
 * Carries the updated config by reference; subscribers read the public final field.
 */
package unnamed;

/**
 * 全局广告策略配置更新后通过 EventBus 发出的事件
 */
public class StrategyConfigChangedEvent {
    public final AdStrategyConfig2 config;

    public StrategyConfigChangedEvent(AdStrategyConfig2 config) {
        this.config = config;
    }
}
