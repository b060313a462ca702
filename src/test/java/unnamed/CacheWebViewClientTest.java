/*
 * Checks the singleton CacheWebViewClient once it has a WebCacheDelegate over a "web" folder in
 * the app cache. A URL stored with setValue must come back from that store as a text/html
 * response, and a URL it holds nothing for must give null, which leaves that request to the
 * WebView's network path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheWebViewClientTest {

    @Test
    public void cachedUrlIsAnsweredLocallyOthersGoToTheNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CacheWebViewClient client = CacheWebViewClient.getInstance();
        // The delegate is passed as a supplier, so the client builds it on demand; its directory
        // sits under the Robolectric app's cache dir.
        client.setConfig(() -> new WebCacheDelegate(app, new File(app.getCacheDir(), "web")));

        client.setValue("https://h5.example/page/index.html", "<p>cached</p>");
        WebResourceResponse cached = client.shouldInterceptUrl("https://h5.example/page/index.html");

        assertEquals("text/html", cached.getMimeType());
        // 64 bytes are more than the 13-byte body, so a single read returns it whole.
        byte[] data = new byte[64];
        int n = cached.getData().read(data);
        assertEquals("<p>cached</p>", new String(data, 0, n, StandardCharsets.UTF_8));
        // A different path on the same host was never stored, so no response is made.
        assertNull(client.shouldInterceptUrl("https://h5.example/page/other.js"));
    }
}
