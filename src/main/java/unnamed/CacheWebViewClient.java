/*
 * Process-wide WebViewClient that forwards caching and interception calls to a WebInterceptor
 * taken from a config provider. getInstance lazily creates the single instance with double-checked
 * locking on the volatile field. Until setConfig supplies an interceptor, every forwarded method
 * is a no-op or returns null, which makes WebView load the request normally. preload is the
 * exception: it goes straight to AssetCacheManager whether or not a delegate exists.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class CacheWebViewClient extends BaseWebViewClient {

    /**
     * Null until setConfig is called with a provider; all overrides except preload read it and
     * fall back when it is null.
     */
    private WebInterceptor delegate;

    private static volatile CacheWebViewClient instance;

    @Override
    public void onRequest(String url, Map<String, String> headers, String data) {
        if (delegate == null) {
            return;
        }
        delegate.onRequest(url, headers, data);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Returning null here tells WebView there is no intercepted response, so the request goes
        // to the network.
        if (delegate == null) {
            return null;
        }
        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void onLoadUrl(WebView view, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }

        delegate.onLoadUrl(view, url, headers);
    }

    /**
     * A null provider leaves any earlier delegate in place; only a non-null provider replaces it,
     * even if that provider returns a null interceptor.
     */
    public void setConfig(WebConfigHolder.Provider item) {
        if (item != null) {
            this.delegate = item.getInterceptor();
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance; volatile makes the published instance visible to other threads.
     */
    public static CacheWebViewClient getInstance() {
        if (instance == null) {
            synchronized (CacheWebViewClient.class) {
                if (instance == null) {
                    instance = new CacheWebViewClient();
                }
            }
        }
        return instance;
    }

    @Override
    public void preload() {
        // Runs without the delegate check, so asset preloading starts even before setConfig has
        // been called.
        AssetCacheManager.getInstance().preload();
    }

    @Override
    public void setValue(String url, String content) {
        if (delegate == null) {
            return;
        }
        delegate.setValue(url, content);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate == null) {
            return;
        }

        delegate.setEnabled(enabled);
    }

    @Override
    public void clearCache() {
        if (delegate == null) {
            return;
        }
        delegate.clearCache();
    }

    @Override
    public WebResourceResponse shouldInterceptUrl(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.shouldInterceptUrl(url);
    }

    @Override
    public InputStream openStream(String key) {
        if (delegate == null) {
            return null;
        }
        return delegate.openStream(key);
    }

    @Override
    public File getCacheFolder() {
        if (delegate == null) {
            return null;
        }
        return delegate.getCacheFolder();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(view, url);
    }
}
