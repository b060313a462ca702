package unnamed;

import wendu.dsbridge.DWebView;

/**
 * Hooks called when a DWebView with its JsBridgeContext is created and destroyed.
 */
public interface WebViewLifecycle {
    void onCreate(DWebView webView, JsBridgeContext context);
    void onDestroy(DWebView webView);
}
