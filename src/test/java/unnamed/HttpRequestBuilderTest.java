/*
 * Builds a request through HttpRequestBuilder against a NetTestServer that always answers pong,
 * and checks that the success listener gets the body text unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestBuilderTest {

    @Test
    public void pingDeliversTheBodyText() throws Exception {
        try (NetTestServer server = new NetTestServer("pong".getBytes(StandardCharsets.UTF_8))) {
            AtomicReference<String> body = new AtomicReference<>();
            HttpRequestBuilder.create(RuntimeEnvironment.getApplication())
                    .setUrl(server.url("/win?price=12"))
                    .setSuccessListener(body::set)
                    .build()
                    .sendRequest();
            // The answer arrives asynchronously, so the test polls until the listener has stored a
            // body.
            NetTestServer.await(() -> body.get() != null);

            assertEquals("pong", body.get());
        }
    }
}
