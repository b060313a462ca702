/*
 * A process-wide WebInterceptor that forwards each call to an interceptor taken from a provider.
 * Until setProvider installs one, void calls do nothing and calls with a result return null.
 * preload is the exception: it always goes to AssetCacheManager, whether or not a delegate exists.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class BaseWebViewClient implements WebInterceptor {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BaseWebViewClient instance;

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, keeps
     * two racing first calls from creating two instances.
     */
    public static BaseWebViewClient getInstance() {
        if (instance == null) {
            synchronized (BaseWebViewClient.class) {
                if (instance == null) {
                    instance = new BaseWebViewClient();
                }
            }
        }
        return instance;
    }

    /**
     * Null until setProvider gets a non-null provider; every method except preload checks it
     * first.
     */
    private WebInterceptor delegate;

    @Override
    public void onRequest(String url, Map<String, String> headers, String tag) {
        if (delegate == null) {
            return;
        }
        delegate.onRequest(url, headers, tag);
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) {
            // A null response tells the WebView to load the resource itself.
            return null;
        }
        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void onLoadUrl(WebView webView, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }
        delegate.onLoadUrl(webView, url, headers);
    }

    @Override
    public void preload() {
        // This does not go through the delegate, so asset preloading works before any provider is
        // set.
        AssetCacheManager.getInstance().preload();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(webView, url);
    }

    @Override
    public File getCacheFolder() {
        if (delegate == null) {
            // Callers must handle null, which means no delegate has been installed yet.
            return null;
        }
        return delegate.getCacheFolder();
    }

    @Override
    public void clearCache() {
        if (delegate == null) {
            return;
        }
        delegate.clearCache();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        if (delegate == null) {
            return;
        }
        delegate.setEnabled(enabled);
    }

    @Override
    public void setValue(String url, String content) {
        if (delegate == null) {
            return;
        }
        delegate.setValue(url, content);
    }

    @Override
    public InputStream openStream(String url) {
        if (delegate == null) {
            // Null when no delegate is installed; callers must check before reading.
            return null;
        }
        return delegate.openStream(url);
    }

    public void setProvider(WebConfigHolder.Provider provider) {
        // A null provider is ignored and keeps the current delegate. A non-null one replaces it
        // with whatever getInterceptor returns, even null.
        if (provider != null) {
            delegate = provider.getInterceptor();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptUrl(final String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.shouldInterceptUrl(url);
    }
}
