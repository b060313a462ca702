/*
 * Checks that the web interface from the business service turns on JavaScript and DOM storage in
 * the DWebView handed to its onCreate.
 */
package com.syvetor.jieya.router;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WebInterface;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class JYWebBusinessServiceTest {

    @Test
    public void webInterfaceSetsUpTheWebView() {
        WebInterface webInterface = new JYWebBusinessService().createWebInterface();
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());

        // The second argument is null, so the test shows the setup works from the view alone.
        webInterface.onCreate(webView, null);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }
}
