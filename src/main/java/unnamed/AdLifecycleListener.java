package unnamed;

/**
 * 广告生命周期监听（标记接口）
 */
public interface AdLifecycleListener {
}
