package unnamed;

/**
 * 网页容器在 WebView 创建与销毁时调用的接口
 */
public interface WebInterface extends WebViewLifecycle {
}
