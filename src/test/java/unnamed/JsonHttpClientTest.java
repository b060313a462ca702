/*
 * Sends an encrypted POST through JsonHttpClient.postEncrypted to a local server. The server
 * answers with a nested status of 3. The test checks that this status reaches the error listener
 * as a CommonServerError, then decodes the raw body the server kept with GZEncodeUtils.aDe3 to
 * show the params were sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonHttpClientTest {

    @Test
    public void encryptedOkHttpPostAndServerStatusComeBackAsCommonServerError() throws Exception {
        try (NetTestServer server = new NetTestServer("{\"\":{\"\":3}}".getBytes(StandardCharsets.UTF_8))) {
            AtomicReference<VolleyError> error = new AtomicReference<>();
            JsonHttpClient.postEncrypted(server.url("/active"), new JSONObject().put("mode", 2), response -> { }, error::set);
            NetTestServer.await(() -> error.get() != null);

            assertEquals(3, ((CommonServerError) error.get()).getStatus());
            // requests holds each received body as raw bytes, and index 0 is the only request made
            // here; the success listener is empty because only the error path is expected.
            String sent = GZEncodeUtils.aDe3(new String(server.requests.get(0), StandardCharsets.UTF_8));
            assertTrue(sent, sent.contains("\"mode\":2"));
        }
    }
}
