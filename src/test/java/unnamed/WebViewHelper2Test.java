/*
 * Checks two parts of WebViewHelper2. postWebEvent posts a JsMessageEvent with its code and
 * payload on the default EventBus when a payload is given; with a null payload, nothing is posted.
 * configureWebView turns off universal access from file URLs and forbids mixed content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewHelper2Test {
    private final List<JsMessageEvent> events = new ArrayList<>();

    /**
     * EventBus's default thread mode delivers on the posting thread, so events are already in the
     * list once postWebEvent returns.
     */
    @Subscribe
    public void onJsMessage(JsMessageEvent event) {
        events.add(event);
    }

    @Test
    public void webEventGoesOutOnTheEventBus() {
        // Unregistering in finally keeps this test instance off the shared default bus for later
        // tests.
        EventBus.getDefault().register(this);
        try {
            WebViewHelper2.postWebEvent(3, "{\"close\":true}");
            // The null payload adds no event; the size check of 1 depends on it.
            WebViewHelper2.postWebEvent(4, null);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals(1, events.size());
        assertEquals(3, events.get(0).getCode());
        assertEquals("{\"close\":true}", events.get(0).payload);
    }

    @Test
    public void configuredWebViewKeepsFilePagesToTheirOwnOriginAndPlainHttpOutOfSecurePages() {
        Application app = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(app);

        WebViewHelper2.configureWebView(app, webView, false);

        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
