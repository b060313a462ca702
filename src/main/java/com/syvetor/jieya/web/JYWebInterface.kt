/*
 * Ties a DWebView's life to WebViewHelper: onCreate configures the view with its own context and
 * the flag false, ignoring the bridge context, and onDestroy hands the view to destroyWebView.
 */
package com.syvetor.jieya.web

import unnamed.JsBridgeContext
import unnamed.WebInterface
import unnamed.WebViewHelper
import wendu.dsbridge.DWebView

/**
 * 应用的网页接口：创建时配置并登记 WebView，销毁时释放
 */
class JYWebInterface : WebInterface {

    override fun onCreate(webView: DWebView, context: JsBridgeContext?) {
        WebViewHelper.configureWebView(webView.context, webView, false)
    }

    override fun onDestroy(webView: DWebView) {
        WebViewHelper.destroyWebView(webView)
    }
}
