/*
 * Lets the host approve or reject a config asynchronously, answering through a boolean callback.
 */
package unnamed;

/**
 * 宿主提供的配置结果拦截：决定一份配置是否生效
 */
public interface AdLoaderConfig {
    void intercept(Object config, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean success);
    }
}
