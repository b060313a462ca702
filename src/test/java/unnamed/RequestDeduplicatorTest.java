/*
 * Submits the same RequestKey twice to RequestDeduplicator and checks that the local server
 * receives only one request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestDeduplicatorTest {

    @Test
    public void submitSendsOncePerKey() throws Exception {
        try (NetTestServer server = new NetTestServer("{}".getBytes(StandardCharsets.UTF_8))) {
            RequestDeduplicator.RequestKey key =
                    new RequestDeduplicator.RequestKey("report-", "7", server.url("/report"), new JSONObject().put("id", 7));
            RequestDeduplicator.getInstance().submit(key);
            RequestDeduplicator.getInstance().submit(key);
            NetTestServer.await(() -> !server.requests.isEmpty());
            // Waits a further 300 ms after the first request, so a second one, if sent, has time
            // to arrive before the count.
            Thread.sleep(300);

            assertEquals(1, server.requests.size());
        }
    }
}
