/*
 * Configures Android WebViews, keeps a process-wide registry of them, routes URL loads, fills
 * placeholders in script strings, runs and checks JavaScript, posts JSON bodies and destroys
 * views. configureWebView applies the settings, then registers the view through registerWebView
 * and strips interfaces through removeJavascriptInterfaces. setBlockNetworkImageForAll later walks
 * that same registry, so it reaches only views that went through configureWebView or
 * registerWebView. The registry is a static list of weak references guarded by the class lock, and
 * both methods that walk it prune cleared entries. Every method times itself with
 * System.currentTimeMillis and prints the elapsed time only when it passes a fixed threshold,
 * which never changes a result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView辅助类。
 * 负责配置、登记和销毁WebView，并提供执行js、处理url和拼接参数的方法。
 */

public class WebViewHelper2 {

    /**
     * Registry of registered WebViews, null until the first registerWebView call creates it. Weak
     * references let a WebView be collected once nothing else holds it; the entry then stays with
     * a null referent until a later walk removes it. It is read and written only inside
     * synchronized (WebViewHelper2.class) blocks.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * 在android4.2之前移除存在安全问题的javascript接口
     *
     * @param webview
     */
    public static void removeJavascriptInterfaces(WebView webview) {
        // Start of the timing pattern used in every method: elapsed milliseconds are compared with
        // a fixed threshold and printed with a decoded suffix only when they exceed it.
        long stime = System.currentTimeMillis();
        // Removal happens only below API 17; on newer versions, or for a null view, the method
        // does nothing but the timing.
        if (webview != null
                && Build.VERSION.SDK_INT < 17) {
            // Each of the three calls removes the interface registered under one decoded name.
            webview.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webview.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webview.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * WebView处理URL加载的回调
     *
     * @param act
     * @param url
     * @return true:已处理，false:未处理
     */
    public static boolean handleUrlLoading(Context act, String url) {
        long stime = System.currentTimeMillis();
        // Precondition: url must be non-null, since startsWith runs here before any null check.
        // Urls with either decoded prefix return false, so the WebView loads them itself.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Special schemes are reported as handled (true) with no action taken, so the WebView
        // neither loads them nor hands them to another app.
        if (isSpecialScheme(url)) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            // Any other url goes to the system as an Intent built from a decoded action and the
            // parsed Uri. If starting the activity fails, for example because no activity matches,
            // the exception is swallowed and true is still returned.
            Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            act.startActivity(i);
        } catch (Exception ex) {

        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 判断即将加载的url是否是特殊的url。
     *
     * @param url url。
     * @return 如果加载的url是特殊的url或为null则返回true，否则返回false。
     */
    private static boolean isSpecialScheme(String url) {
        long stime = System.currentTimeMillis();
        // A null url counts as special, as the javadoc states.
        if (url == null) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Four decoded prefixes are tested in turn. The first three return true early and the
        // fourth test's result is returned, so the method is true exactly when url is null or
        // starts with one of the four.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean res = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 对格式化字符串进行填充
     *
     * @param format
     * @param args
     * @return
     */
    public static String insertArguments(String format, Object... args) {
        // res starts as format, so null or blank input, a null args array or a format without the
        // marker is returned unchanged.
        String res = format;
        long stime = System.currentTimeMillis();
        if (format != null && TextUtils.isEmpty(format.trim()) == false && args != null) {
            // size holds -1, the value indexOf returns when the marker is absent.
            int size = -1;
            int begin = format.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (begin != size) {
                //如果字符串中包含填充的内容
                StringBuffer sb = new StringBuffer();
                //将标记字符及其之前的子串拼接到StringBuffer中。
                sb.append(format.substring(0, begin + 1));
                // index counts only the non-null arguments appended so far, so a separator goes
                // before every argument except the first non-null one. Example: args ("a", null,
                // 7) insert the wrapped a, a separator, then 7; the null adds neither text nor a
                // separator.
                int index = 0;
                for (Object s : args) {
                    if (s == null) {
                        continue;
                    }
                    Object tmp = s;
                    // String arguments are wrapped in a decoded prefix and suffix; other objects
                    // go in through their toString, so 7 is appended as 7.
                    if (tmp instanceof String) {
                        tmp = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + tmp
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    if (index == 0) {
                        //第一个参数前不加分隔符
                        sb.append(tmp);
                    } else {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(tmp);
                    }
                    index++;
                }
                // The rest of format after the first character of the match follows, so the
                // arguments sit right after that character. With an empty args array nothing is
                // inserted and the result equals format.
                sb.append(format.substring(begin + 1, format.length()));
                res = sb.toString();
            }
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 比较JS的逻辑条件是否满足
     *
     * @param webview
     * @param value
     * @param valueCallback 结果返回到callback
     */
    public static void checkJavascriptCondition(WebView webview, String value, ValueCallback<Boolean> valueCallback) {
        long stime = System.currentTimeMillis();
        // A null or empty value reports false at once, on the calling thread.
        if (TextUtils.isEmpty(value)) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(false);
            }
        } else if (Build.VERSION.SDK_INT >= 19) { // 4.4 and above
            try {
                // value is stripped of every match of two decoded regular expressions before it is
                // placed twice into the decoded format template.
                value = value.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), (new String(new byte[0]))).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), (new String(new byte[0])));
                String js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value, value);
                webview.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        long stime = System.currentTimeMillis();
                        if (valueCallback != null) {
                            // Reports true only when the script's result string equals a decoded
                            // constant exactly. evaluateJavascript hands back JSON-encoded
                            // results, so a string result arrives wrapped in quotes.
                            valueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                        }
                        long tmpTime = System.currentTimeMillis() - stime;
                        if (tmpTime > 1717729139211L) {
                            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                // If building or starting the evaluation throws, for example because webview is
                // null, the condition is reported as met (true).
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            // Below API 19 evaluateJavascript is unavailable, so the condition is assumed met.
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set whether the registered WebViews load image resources from the network.
     *
     * @param flag true if the WebView does not load image resources; false otherwise.
     */
    public static void setBlockNetworkImageForAll(boolean flag) {
        long stime = System.currentTimeMillis();
        synchronized (WebViewHelper2.class) {
            if (webViewRefs != null) {
                // Null and cleared entries are collected in list and removed after the loop,
                // because removing from webViewRefs inside the for-each would throw
                // ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> list = new ArrayList<>();
                for (WeakReference<WebView> item : webViewRefs) {
                    if (item == null) {
                        list.add(item);
                        continue;
                    }
                    WebView webView = item.get();
                    if (webView == null) {
                        list.add(item);
                        continue;
                    }
                    WebSettings settings = webView.getSettings();
                    // A view whose settings are null is skipped but stays registered.
                    if (settings == null) {
                        continue;
                    }
                    // true blocks network images for this view. Views registered after this call
                    // keep their own setting.
                    settings.setBlockNetworkImage(flag);
                }
                webViewRefs.removeAll(list);
            }
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过EventBus推送Web事件
     * @param code
     * @param message
     */
    public static void postWebEvent(int code, String message) {
        long stime = System.currentTimeMillis();
        // A null message posts nothing. Any non-null message, even an empty one, is wrapped with
        // code in a JsMessageEvent and posted to the default EventBus, which delivers it to
        // subscribers of that event type.
        if (message == null) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JsMessageEvent event = new JsMessageEvent(code, message);
        EventBus.getDefault().post(event);
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对格式化字符串进行填充
     *
     * @param format
     * @return
     */
    public static String insertArgument(String format, Object arg) {
        long stime = System.currentTimeMillis();
        // format comes back unchanged when it is null or blank, when arg is null, or when the
        // marker is absent.
        if (format != null && TextUtils.isEmpty(format.trim()) == false && arg != null) {
            int size = -1;
            int index = format.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example: if the match starts at index 4, the result is format's first five
            // characters, then the argument, then the rest. A String arg is wrapped in the decoded
            // prefix and suffix, as in insertArguments.
            if (index != size) {
                //如果字符串中包含填充的内容
                Object tmp = arg;
                if (tmp instanceof String) {
                    tmp = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + tmp
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                //在标记字符之后插入参数
                format = format.substring(0, index + 1) + tmp + format.substring(index + 1, format.length());
            }
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * 使用DWebView执行js
     * {@link DWebView#evaluateJavascript(String)}
     *
     * @param webview
     * @param script
     */
    public static void runJavascript(DWebView webview, String script) {
        long stime = System.currentTimeMillis();
        // A null view or a null or blank script is ignored. Otherwise DWebView's one-argument
        // evaluateJavascript runs the script, and any exception it throws is only printed.
        if (webview == null
                || script == null
                || TextUtils.isEmpty(script.trim())) {

        } else {
            try {
                webview.evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds webview to the registry at most once, matching by identity (==). Dead entries found
     * during the scan are pruned, unless the view is already present: that early return skips the
     * pruning. Only a weak reference is kept, so registration does not keep the view from being
     * collected.
     */
    public static void registerWebView(WebView webview) {
        long stime = System.currentTimeMillis();
        if (webview == null) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewHelper2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<WebView>>();
            }
            ArrayList<WeakReference<WebView>> list = new ArrayList<>();
            //检查webview是否已经得到管理，防止重复添加
            for (WeakReference<WebView> item : webViewRefs) {
                if (item == null) {
                    list.add(item);
                    continue;
                }
                if (item.get() == null) {
                    list.add(item);
                    continue;
                }
                if (item.get() == webview) {
                    long tmpTime = System.currentTimeMillis() - stime;
                    if (tmpTime > 1717729139211L) {
                        System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Pruning waits until after the loop so the list is not changed while it is being
            // iterated.
            webViewRefs.removeAll(list);

            webViewRefs.add(new WeakReference<WebView>(webview));
        }
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 关闭当前webview
     *
     * @param webview
     */
    public static void destroyWebView(WebView webview) {
        long stime = System.currentTimeMillis();
        if (webview == null) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // From API 15 the view is first detached from its parent, which is cast to ViewGroup, so
        // it is out of the view hierarchy before destroy runs.
        if (Build.VERSION.SDK_INT >= 15) {
            ViewGroup parent = (ViewGroup) webview.getParent();
            if (parent != null) {
                parent.removeView(webview);
            }
        }
        webview.removeAllViews();
        // The registry entry is not removed here; it stays until the view is collected and a later
        // walk prunes it.
        webview.destroy();
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置WebView
     *
     * @param context
     * @param webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void configureWebView(Context context, WebView webView, boolean isDebug) {
        long stime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getDir is called on the application context, so the database directory does not depend
        // on which context is passed in; getDir creates the directory if it is missing.
        Context ctx = context.getApplicationContext();

        // Since Android 4.4 webview debug mode can be set
        // Enable remote debugging via chrome://inspect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // A plain WebChromeClient replaces any client set before.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // Null settings end the method before registration and interface removal, so such a view
        // is never registered.
        if (webSettings == null) {
            long tmpTime = System.currentTimeMillis() - stime;
            if (tmpTime > 1717729139211L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //允许js弹出window窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAppCacheEnabled(true);
        //开启DOM Storage功能
        webSettings.setDomStorageEnabled(true);
        //截取viewport标签，使设置生效
        webSettings.setUseWideViewPort(true);
        //图片自适应
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否支持通过js打开新的窗口
        webSettings.setSupportMultipleWindows(false);
        //开启数据库
        webSettings.setDatabaseEnabled(true);
        //数据库缓存路径
        webSettings.setDatabasePath(ctx.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        //开启地理定位
        webSettings.setGeolocationEnabled(true);
        //设置文本的缩放百分比
        webSettings.setTextZoom(100);
        // 不允许file scheme url中的js跨源访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 登记webview，便于统一设置
        registerWebView(webView);

        //  Android 5.0上运行,不允许 mixed content. 关闭混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 MIXED_CONTENT_NEVER_ALLOW stops secure pages from loading insecure
            // subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //移除存在安全问题的js接口
        removeJavascriptInterfaces(webView);
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以POST方式发送JSON数据
     *
     * @param dWebView
     * @param url
     */
    public static void postJsonData(WebView dWebView, String url, JSONObject jsonObject) {
        long stime = System.currentTimeMillis();
        // The payload is nested under the third decoded key, beside two keys fixed at 0. If any
        // put throws, the exception is printed and whatever was already added is still sent.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] postData = jsonObject1.toString().getBytes();
        // dWebView must not be null. The same url and bytes are then also passed to
        // SensorsDataAutoTrackHelper.postUrl2.
        dWebView.postUrl(url, postData);

        // 兼容神策的post方式
        SensorsDataAutoTrackHelper.postUrl2(dWebView, url, postData);
        long tmpTime = System.currentTimeMillis() - stime;
        if (tmpTime > 1717729139211L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
