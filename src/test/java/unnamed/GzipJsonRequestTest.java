package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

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
public class GzipJsonRequestTest {

    @Test
    public void encryptedPostAndStatusOtherThanOneIsCommonServerError() throws Exception {
        byte[] reply = GZEncodeUtils.aEn3("{\"\":{\"\":2}}").getBytes(StandardCharsets.UTF_8);
        try (NetTestServer server = new NetTestServer(reply)) {
            AtomicReference<VolleyError> error = new AtomicReference<>();
            JSONObject payload = DeviceInfoUtils.wrapJsonPayload(new JSONObject().put("index", 3), true);
            GzipJsonRequest request = new GzipJsonRequest(server.url("/user"), payload, response -> { }, error::set);
            request.setUsePrimaryHost(true);
            HttpClientProvider.getSharedQueue(RuntimeEnvironment.getApplication()).add(request);
            NetTestServer.await(() -> error.get() != null);

            assertTrue(error.get() instanceof CommonServerError);
            assertEquals(2, ((CommonServerError) error.get()).getStatus());
            String sent = GZEncodeUtils.aDe3(new String(server.requests.get(0), StandardCharsets.UTF_8));
            assertTrue(sent, sent.contains("\"index\":3"));
        }
    }
}
