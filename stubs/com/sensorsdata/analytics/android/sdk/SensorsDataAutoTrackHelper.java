/*
 * Stand-in for the Sensors Analytics SDK's auto-track hooks (com.sensorsdata), which no registry
 * serves. The real SDK's build plugin inserts these calls after clicks, dialog buttons and WebView
 * loads to record them; here they record nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }
}
