package unnamed;

// 平台组件生命周期接口
public interface ComponentLifecycle {
    /**
     * 组件恢复时触发
     */
    void resume();

    /**
     * 组件暂停时触发
     */
    void pause();

    /**
     * 组件销毁时触发
     */
    void destroy();
}
