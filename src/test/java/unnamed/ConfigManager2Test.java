/*
 * Checks that ConfigManager2, with no cached user, fetches the user info asynchronously and, with
 * no server answering in the test, reports the failure through onListenerResult.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ConfigManager2Test {

    /** Without a cached user the info is requested from the server; no answer reaches the listener as an error. */
    @Test
    public void userInfoRequestWithoutServerReportsTheError() throws InterruptedException {
        // Drops any earlier singleton, so no user info is left over from another test.
        ConfigManager2.clearInstance();
        ConfigManager2 users = ConfigManager2.getInstance();
        assertNull(users.getUserInfo());
        AtomicReference<String> error = new AtomicReference<>();

        users.requestUserInfoAsync(new ResultListener() {
            @Override public void onListenerResult(String result) { error.set(String.valueOf(result)); }
            // A success clears the reference, so the loop keeps waiting and the final check fails.
            @Override public void onListenerAttached(UserInfo2 info) { error.set(null); }
        });
        // Polls up to 250 times 20 ms, about 5 s, idling the main looper each time so callbacks
        // posted there can run.
        for (int i = 0; i < 250 && error.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // String.valueOf turns even a null result into the text null, so any error call counts.
        assertNotNull(error.get());
    }
}
