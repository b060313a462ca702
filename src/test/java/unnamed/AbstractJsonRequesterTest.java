/*
 * Sends a one-event batch through an anonymous requester aimed at a local test server. It checks
 * that the server records exactly one request and that its body carries the event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractJsonRequesterTest {

    @Test
    public void sendJsonPostsTheBatchOnceToTheSignedEndpoint() throws Exception {
        // The server is built with an empty JSON object as its reply. try-with-resources closes it
        // even when an assert fails.
        try (NetTestServer server = new NetTestServer("{}".getBytes(StandardCharsets.UTF_8))) {
            AbstractJsonRequester requester = new AbstractJsonRequester(RuntimeEnvironment.getApplication()) {
                @Override
                public String getBaseUrl() {
                    // The base URL is the test server's root, and the requester adds the endpoint
                    // path below to it.
                    return server.url("/");
                }

                @Override
                public String getEndpointPath() {
                    return "events";
                }
            };
            JSONObject batch = new JSONObject().put("list", new JSONArray().put(new JSONObject().put("event", "open")));
            requester.sendJson(batch);
            // The post does not arrive before sendJson returns, so the test waits until the server
            // has recorded a request.
            NetTestServer.await(() -> !server.requests.isEmpty());
            // The extra pause gives any repeated post time to arrive, so the size check below
            // would catch a second send.
            Thread.sleep(200);

            assertEquals(1, server.requests.size());
            String body = new String(server.requests.get(0), StandardCharsets.UTF_8);
            // The body is passed as the message, so a failure prints what was actually sent.
            assertTrue(body, body.contains("\"event\":\"open\""));
        }
    }
}
