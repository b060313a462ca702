/*
 * Static helpers that configure Android WebViews, route URLs, run page scripts and tear views
 * down. There are two setup paths that share most WebSettings. setupWebViewWithCallback keeps
 * file, database and geolocation access off and installs a WebViewClient that forwards
 * page-finished and URL-override events to a WebViewCallback. configureWebView turns those
 * features on and adds the view to a static weak-reference registry. setBlockNetworkImages walks
 * that registry under the class lock and prunes cleared references on each pass. The script
 * helpers go through evaluateScript, which chooses evaluateJavascript or a loadUrl fallback by API
 * level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Returns whether the URL was consumed. A URL matching either of two decoded prefixes is
     * launched as an Intent only when it also ends with a decoded suffix, and the result then
     * reflects whether startActivity succeeded. Special URLs return true without launching
     * anything. Any other URL is sent to an Intent and reported as handled.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean handled = false;
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A prefix-matching URL without the suffix skips the launch and returns false, so the
            // caller keeps loading it itself.
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    // handled stays false when startActivity throws, for example when no activity
                    // resolves the intent.
                    handled = true;
                } catch (Exception exception) {
                }
            }
            return handled;
        }
        if (isSpecialUrl(url)) {
            return true;
        }

        /**
         * 处理其他scheme的url。
         */
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception exception) {
        }
        // True is returned whether or not the launch above succeeded, since its exception is
        // swallowed.
        return true;
    }

    /**
     * The decoded pattern is compiled on every call, and matches() anchors both ends, so the whole
     * trimmed URL must match, not just a substring of it.
     */
    public static boolean isValidUrl(String url) {
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(url.trim()).matches();
    }

    /**
     * Fallback that buildEncodedUrl returns when the decoded charset name is rejected.
     */
    public static final String defaultUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If the URL starts with one decoded prefix, a decoded string is prepended first. The result
     * is returned unchanged when isValidUrl accepts it; otherwise it is encoded and appended to a
     * decoded base by buildEncodedUrl.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return buildEncodedUrl(url);
    }

    public static String buildEncodedUrl(@NonNull String url) {
        try {
            // URLEncoder.encode escapes the whole input as one component, so "a b/c" becomes
            // "a+b%2Fc" after the decoded base.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when encode throws because the decoded charset name is unsupported.
        return defaultUrl;
    }

    /**
     * Treats null and four decoded prefixes as special, so openExternalUrl returns true for them
     * without starting any activity.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Applies setBlockNetworkImage to each registered view that is still reachable, and does
     * nothing if no view was ever registered. Cleared entries are collected and removed after the
     * loop, because removing from the ArrayList inside the for-each would throw
     * ConcurrentModificationException. Only views added by registerWebView are affected, not those
     * set up by setupWebViewWithCallback.
     */
    public static void setBlockNetworkImages(boolean isBlock) {
        // Uses the same class lock as registerWebView, so iteration and registration never
        // interleave.
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> emptyViews = new ArrayList<>();
            for (WeakReference<DWebView> webViewRef : webViews) {
                if (webViewRef == null) {
                    emptyViews.add(webViewRef);
                    continue;
                }

                DWebView webView = webViewRef.get();
                if (webView == null) {
                    emptyViews.add(webViewRef);
                    continue;
                }

                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(isBlock);
                }
            }
            webViews.removeAll(emptyViews);
        }
    }

    /**
     * If getSettings returns null, the method stops before the WebViewClient is installed, so the
     * callback is never wired.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebViewWithCallback(DWebView webView, boolean debug,
            final WebViewCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in
            // the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, insecure subresources are refused on secure pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // removeJsInterfaces has an effect only below JELLY_BEAN_MR1.
        removeJsInterfaces(webView);
        // Hands the view's current user agent string to DeviceInfo5.
        DeviceInfo5.setWebUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A null callback is allowed; both events then fall back to the default
                // WebViewClient behaviour.
                if (callback != null) {
                    callback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (callback != null) {
                    // A callback returning true consumes the navigation; false leaves it to the
                    // superclass, which lets the WebView load the URL.
                    if (callback.shouldOverrideUrl(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * True only for a non-null URL containing either decoded substring; null yields false rather
     * than throwing.
     */
    public static boolean containsMarker(String url) {
        return url != null
                && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url
                        .contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * onPageLoaded runs before the superclass onPageFinished. shouldOverrideUrl returning true
     * stops the WebView from loading that URL.
     */
    public interface WebViewCallback {
        void onPageLoaded(WebView webView, String url);

        boolean shouldOverrideUrl(WebView webView, String url);
    }

    /**
     * Null is ignored. The view is detached from its parent before removeAllViews and destroy, but
     * the detach is skipped on releases below ICE_CREAM_SANDWICH_MR1. Any registry entry is left
     * in place and is pruned once the view is collected.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                final ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void clearPageState(DWebView dWebView) {
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void applyTheme(DWebView webView, boolean isDark) {
        // Chooses one of two decoded scripts depending on isDark.
        evaluateScript(webView, isDark ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetPageState(DWebView headWebView) {
        evaluateScript(headWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetWebView(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike setupWebViewWithCallback, this enables file access, a database under an app directory
     * and geolocation, registers the view, and binds it to AccountStore. It installs no
     * WebViewClient and leaves over-scroll mode unchanged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }

        //state
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        //zoom
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //file
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        //default cache
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        //database
        webSettings.setDatabaseEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) creates the directory if it is missing and returns it.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSettings.setGeolocationEnabled(true);

        // Registration happens only when settings are non-null; the early return above leaves the
        // view unregistered.
        registerWebView(webView);
        // 5.0以上不允许混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJsInterfaces(webView);


        AccountStore.bindWebView(webView);

        //channel
        DeviceInfo5.setWebUserAgent(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Wraps jsonObject under one decoded key, alongside two decoded keys set to 0, then POSTs the
     * UTF-8 JSON text to targetUrl. If a put fails, the error is printed and the keys added so far
     * are still sent.
     */
    public static void postJsonMessage(WebView webView, String targetUrl, JSONObject jsonObject) {
        JSONObject jsonObjectMain = new JSONObject();
        try {
            jsonObjectMain.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObjectMain.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObjectMain.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = jsonObjectMain.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(targetUrl, postData);
        // Passes the same URL and body to the SensorsData auto-track helper.
        SensorsDataAutoTrackHelper.postUrl2(webView, targetUrl, postData);
    }

    /**
     * Returns without work for a null view, a null script or a script that is blank after
     * trimming. Any exception from evaluation is printed rather than propagated.
     */
    public static void evaluateJsSafely(BaseWebView webView, String js) {
        try {
            if (webView == null || js == null || TextUtils.isEmpty(js.trim())) {
                return;
            }
            webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three decoded interface names only on releases before JELLY_BEAN_MR1; on newer
     * releases it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * On KitKat and later, the decoded prefix plus js runs through evaluateJavascript with no
     * result callback. Earlier releases load a separately decoded prefix plus js as a URL and
     * report it to the SensorsData helper.
     */
    private static void evaluateScript(DWebView webView, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + js, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + js;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Returns true after going back one history entry, or false when there is no history, so the
     * caller can handle the back press itself.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created lazily by registerWebView and guarded by the class lock. Weak references let
     * registered views be garbage-collected without explicit unregistering.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Prunes cleared references and adds the view only if it is not already present, compared by
     * identity. Example: with [A, cleared], registering B gives [A, B]. Registering A again
     * returns early and leaves [A, cleared] unchanged.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (WebViewHelper.webViews == null) {
                WebViewHelper.webViews = new ArrayList<WeakReference<DWebView>>();
            }

            // remove empty view.
            ArrayList<WeakReference<DWebView>> emptyItems = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> item : WebViewHelper.webViews) {
                if (item == null) {
                    emptyItems.add(item);
                    continue;
                }

                DWebView webViewItem = item.get();
                if (webViewItem == null) {
                    emptyItems.add(item);
                    continue;
                }

                if (webViewItem == webView) {
                    return;
                }
            }

            WebViewHelper.webViews.removeAll(emptyItems);
            WebViewHelper.webViews.add(new WeakReference<DWebView>(webView));
        }
    }
}
