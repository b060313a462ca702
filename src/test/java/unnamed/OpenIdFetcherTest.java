/*
 * Starts OpenIdFetcher with the application and an initial id, runs the main looper past the 200
 * ms delay, then polls until the callback has recorded something. Status codes and ids go into one
 * list, so the test can check that exactly one answer arrived and that it is a 32-digit lowercase
 * hex id that is not all zeros.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenIdFetcherTest {

    /**
     * Collects both kinds of callback in arrival order; a status is stored as "status <n>", which
     * would fail the hex check below.
     */
    private final List<String> answers = new ArrayList<>();

    private final OpenIdFetcher.ResultCallback callback = new OpenIdFetcher.ResultCallback() {
        @Override
        public void onStatus(int status) {
            answers.add("status " + status);
        }

        @Override
        public void onResult(@NonNull String openId) {
            answers.add(openId);
        }
    };

    @Test
    public void idFromTheSdkArrivesThroughTheCallback() throws Exception {
        new OpenIdFetcher(callback).init(RuntimeEnvironment.getApplication(), "oaid-1");
        // the SDK is asked on the background handler 200 ms later and answers on the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Polls for up to five seconds in 20 ms steps, idling the main looper each round so an
        // answer posted to it gets delivered.
        long deadline = System.currentTimeMillis() + 5000;
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).matches("[0-9a-f]{32}"));
        assertNotEquals("00000000000000000000000000000000", answers.get(0));
    }
}
