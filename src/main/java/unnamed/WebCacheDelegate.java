/*
 * Answers WebView GET requests from three local sources in a fixed order: contents stored with
 * setValue, then assets through AssetCacheManager, then a disk-cache body under cacheDir. A
 * request that is not GET, that arrives while disabled or that no source holds returns null, and
 * the WebView then loads it itself. clearCache empties the stored contents and deletes the cache
 * directory.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WebView 资源拦截：地址 → 写入的内容、assets 中的文件或 OkHttp 磁盘缓存中的响应体
 */
public class WebCacheDelegate implements WebInterceptor {
    private final File cacheDir;
    /**
     * A ConcurrentHashMap, so setValue and request handling can touch it at once; it accepts no
     * null key or value, so setValue with null throws.
     */
    private final Map<String, String> values = new ConcurrentHashMap<>();
    /**
     * Volatile, so a toggle made on one thread is seen by the thread handling requests.
     */
    private volatile boolean enabled = true;

    public WebCacheDelegate(Context context, File cacheDir) {
        this.cacheDir = cacheDir;
        // The asset manager is a shared singleton, so each new delegate runs init on it again with
        // its own context.
        AssetCacheManager.getInstance().init(context);
    }

    @Override
    public void onRequest(String url, Map<String, String> headers, String tag) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // Only GET is served from local sources; every other method returns null here.
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return shouldInterceptUrl(request.getUrl().toString());
    }

    @Override
    public void onLoadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    @Override
    public void preload() {
        AssetCacheManager.getInstance().preload();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public File getCacheFolder() {
        return cacheDir;
    }

    @Override
    public void clearCache() {
        values.clear();
        CacheDirRegistry.deletePath(cacheDir.getAbsolutePath());
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setValue(String url, String content) {
        values.put(url, content);
    }

    @Override
    public InputStream openStream(String url) {
        String value = values.get(url);
        if (value != null) {
            // Stored strings are served as UTF-8 bytes, which matches the charset that
            // shouldInterceptUrl declares.
            return new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
        }
        InputStream asset = AssetCacheManager.getInstance().open2(url);
        if (asset != null) {
            return asset;
        }
        // The last source; this can still return null when the disk cache holds no entry.
        return DiskCacheReader.openCacheBody(cacheDir, url);
    }

    @Override
    public WebResourceResponse shouldInterceptUrl(String url) {
        if (!enabled) {
            return null;
        }
        InputStream stream = openStream(url);
        if (stream == null) {
            return null;
        }
        CacheLog.debug("cached: " + url);
        // The MIME type is worked out from the URL alone.
        return new WebResourceResponse(MimeUtils.getMimeTypeFromUrl(url), "UTF-8", stream);
    }
}
