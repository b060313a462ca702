/*
 * Contract for hooking WebView traffic and a local cache. It covers request and page callbacks,
 * interception that returns a response or null, a cache folder, clearing and enabling the cache,
 * and storing and reading content per URL.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebInterceptor {

    void onRequest(String url, Map<String, String> headers, String tag);

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    void onLoadUrl(WebView webView, String url, Map<String, String> headers);

    void preload();

    void onPageFinished(WebView webView, String url);

    File getCacheFolder();

    void clearCache();

    void setEnabled(boolean enabled);

    void setValue(String url, String content);

    InputStream openStream(String url);

    WebResourceResponse shouldInterceptUrl(String url);

}
