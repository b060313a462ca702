package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {

    /**
     * Both WebViewHelper setup paths, with and without a callback, leave a DWebView set never to
     * load plain-HTTP content into secure pages.
     */
    @Test
    public void webViewSetUpWithCallbackLoadsNoPlainHttpContentIntoSecurePages() {
        Application app = RuntimeEnvironment.getApplication();
        DWebView webView = new DWebView(app);

        // A null callback is passed; only the resulting mixed-content mode is checked.
        WebViewHelper.setupWebViewWithCallback(webView, false, null);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void configuredWebViewLoadsNoPlainHttpContentIntoSecurePages() {
        Application app = RuntimeEnvironment.getApplication();
        DWebView webView = new DWebView(app);

        WebViewHelper.configureWebView(app, webView, false);

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
