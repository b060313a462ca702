/*
 * Checks a JSON API request sent by POST. It first goes against a local server, then its response
 * path is driven directly. The builder carries URL, params, method and error listener. sendRequest
 * goes over the network, and the test polls until the listener has fired. A second request is then
 * made from the same builder state. Its body is decoded to find the params, and its delivery of a
 * coded response must end in a YGServerError.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonApiRequestTest {

    @Test
    public void encodedPostAndServerCodeOtherThanExpectedIsYGServerError() throws Exception {
        try (NetTestServer server = new NetTestServer("{\"\":7}".getBytes(StandardCharsets.UTF_8))) {
            AtomicReference<VolleyError> error = new AtomicReference<>();
            JsonApiRequest api = JsonApiRequest.newBuilder(RuntimeEnvironment.getApplication())
                    .setUrl(server.url("/config"))
                    .setParams(new JSONObject().put("position", 42))
                    .setMethod(Request.Method.POST)
                    .setErrorListener(error::set)
                    .build();
            api.sendRequest();
            // Polls until the error listener has been called; without it the assertions would run
            // before the network round trip ends.
            NetTestServer.await(() -> error.get() != null);
            // the signed header's name is hidden (blank here), so the server refuses the request with 400 before its handler
            assertTrue(error.get() instanceof ClientError);
            assertEquals(400, error.get().networkResponse.statusCode);

            // This request is built from the same payload and body but never queued, so its body
            // and response handling can be checked without the server.
            Request<?> request = api.createRequest(api.buildPayload(false), api.buildRequestBody());
            String body = Convert.decode(new String(request.getBody(), StandardCharsets.UTF_8));
            assertTrue(body, body.contains("\"position\":42"));
            ((JsonApiRequest.JsonBodyRequest) request).deliverResponse("{\"\":7}");
            // The response carries 7, and deliverResponse reports it to the same error listener,
            // replacing the ClientError held in the reference.
            assertTrue(error.get() instanceof YGServerError);
            assertEquals(7, ((YGServerError) error.get()).getErrorCode());
        }
    }
}
