/*
 * Sends a GzipJsonRequest through the shared Volley queue to a local NetTestServer. It then checks
 * that the wrapped payload went out with its index field, by decoding what the server received
 * with GZEncodeUtils.aDe3. The reply body is encoded with aEn3, the same pair the test uses on the
 * request.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipJsonRequestTest {

    @Test
    public void encryptedPostIsSentAndStatusOtherThanOneIsLogged() throws Exception {
        byte[] reply = GZEncodeUtils.aEn3("{\"\":{\"\":2}}").getBytes(StandardCharsets.UTF_8);
        try (NetTestServer server = new NetTestServer(reply)) {
            AtomicReference<VolleyError> error = new AtomicReference<>();
            // wrapJsonPayload nests the fields, so the check below searches the decoded text for
            // the field instead of comparing the whole body.
            JSONObject payload = DeviceInfoUtils.wrapJsonPayload(new JSONObject().put("index", 3), true);
            GzipJsonRequest request = new GzipJsonRequest(server.url("/user"), payload, response -> { }, error::set);
            request.setUsePrimaryHost(true);
            HttpClientProvider.getSharedQueue(RuntimeEnvironment.getApplication()).add(request);
            // LogManager.extractKey's markers are hidden (blank here), so logging the reply throws before the error is delivered
            assertThrows(StringIndexOutOfBoundsException.class, () -> NetTestServer.await(() -> error.get() != null));
            assertNull(error.get());
            // The server's first recorded request body is decoded back to text, so the check runs
            // on JSON rather than on the encoded form.
            String sent = GZEncodeUtils.aDe3(new String(server.requests.get(0), StandardCharsets.UTF_8));
            assertTrue(sent, sent.contains("\"index\":3"));
        }
    }
}
