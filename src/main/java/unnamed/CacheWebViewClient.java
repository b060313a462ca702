package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class CacheWebViewClient extends BaseWebViewClient {

    private WebCacheDelegate delegate;

    private static volatile CacheWebViewClient instance;

    @Override
    public void onRecordRequest(String url, Map<String, String> headers, String data) {
        if (delegate == null) {
            return;
        }
        delegate.onRecordRequest(url, headers, data);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) {
            return null;
        }
        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void onRequestHeaders(WebView view, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }

        delegate.onRequestHeaders(view, url, headers);
    }

    public void setConfig(WebViewConfigHolder.WebViewConfig item) {
        if (item != null) {
            this.delegate = item.getDelegate();
        }
    }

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
    public void releaseResources() {
        WebCacheHelper.getInstance().clearSession();
    }

    @Override
    public void addCacheEntry(String url, String content) {
        if (delegate == null) {
            return;
        }
        delegate.addCacheEntry(url, content);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate == null) {
            return;
        }

        delegate.setEnabled(enabled);
    }

    @Override
    public void clearAll() {
        if (delegate == null) {
            return;
        }
        delegate.clearAll();
    }

    @Override
    public WebResourceResponse getCachedResponse(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.getCachedResponse(url);
    }

    @Override
    public InputStream readCachedStream(String key) {
        if (delegate == null) {
            return null;
        }
        return delegate.readCachedStream(key);
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) {
            return null;
        }
        return delegate.getCacheDir();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(view, url);
    }
}
