/*
 * Groups the Provider interface, through which callers get the active WebInterceptor.
 */
package unnamed;

/**
 * WebView 资源缓存的配置入口
 */
public final class WebConfigHolder {
    private WebConfigHolder() {
    }

    /** 提供实际处理 WebView 资源请求的拦截器 */
    public interface Provider {
        WebInterceptor getInterceptor();
    }
}
