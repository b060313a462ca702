/*
 * Asks RemoteApiClient for the "device" key and waits until its error listener receives a
 * VolleyError.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import com.android.volley.VolleyError;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteApiClientTest {

    // The server's base URL and paths are hidden strings (empty here), so the signed URL cannot be reached:
    // the call goes out through JsonApiRequest and its failure comes back on the error listener.
    @Test
    public void signedCallReportsFailureOnTheErrorListener() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        // The success listener does nothing; only the error reference is checked, once
        // NetTestServer.await sees it filled.
        new RemoteApiClient(RuntimeEnvironment.getApplication()).requestByKey("device", response -> { }, error::set);
        NetTestServer.await(() -> error.get() != null);

        assertNotNull(error.get());
    }
}
