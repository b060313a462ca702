/*
 * Exercises the device-id paths: AppCore.init saving a user id, DeviceIdManager answering at once
 * when no app id is given, DeviceIdManager2 handing out the SmAntiFraud id with an "S" prefix, and
 * DeviceIdProvider saving an id built from ANDROID_ID. The work finishes on other threads and
 * through the main looper, so each test polls with idleUntil before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.ishumei.smantifraud.SmAntiFraud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagersTest {

    /**
     * Polls every 20 ms for at most five seconds, idling the Robolectric main looper each round so
     * posted callbacks run; on timeout it returns quietly and leaves the following assertion to
     * report the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shuzilmQueryIdBecomesTheUserIdAndNoAppIdIsAnsweredAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig config = AdConfig.newBuilder().setAppId("app-1").build();
        AppCore.init(app, config);
        // The saved user id starts empty and is filled after init returns, so the test waits until
        // it is non-empty.
        idleUntil(() -> !AppCore.getDataStore().getSavedUserId().isEmpty());
        String userId = AppCore.getDataStore().getSavedUserId();
        // The id must be exactly 32 lowercase hex digits; passing it as the message shows the
        // actual value if the match fails.
        assertTrue(userId, userId.matches("[0-9a-f]{32}"));
        assertNotEquals("00000000000000000000000000000000", userId);

        List<String> answers = new ArrayList<>();
        // The callback records each answer as "ok:id", so a single false answer with a null id
        // reads "false:null" and must already be there when init returns.
        AdConfig noAppId = AdConfig.newBuilder().setCallback((ok, id) -> answers.add(ok + ":" + id)).build();
        DeviceIdManager.getInstance().init(app, noAppId);
        assertEquals(List.of("false:null"), answers);
    }

    @Test
    public void shumeiServerIdIsKeptAndHandedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceIdManager2.getInstance().init(app);
        // every DeviceIdStore key is blank, so the stored time and delay are the long the start left there:
        // the id asked for at once is handed out when the server id arrives on the main thread
        List<String> ids = new ArrayList<>();
        // ids::add is the callback, so the list gets one entry when the id is handed out.
        DeviceIdManager2.getInstance().getDeviceIdAsync(ids::add);
        idleUntil(() -> !ids.isEmpty());
        assertEquals(List.of("S" + SmAntiFraud.getDeviceId()), ids);
    }

    @Test
    public void oaidFromMsaIsSavedForTheSdkAndTheCallerRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        boolean[] ran = {false};
        DeviceIdProvider.getInstance(app).fetchId(app, () -> ran[0] = true);
        idleUntil(() -> ran[0]);
        assertTrue(ran[0]);
        // UUID.nameUUIDFromBytes makes a name-based (version 3) UUID, so the saved oaid must be
        // that UUID's string for the bytes of "a1b2c3".
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes()).toString(), AppCore.getDataStore().getOaid());
        // requestStartTime is expected back at -1 once the fetch has finished and the caller has
        // run.
        assertEquals(-1L, DeviceIdProvider.requestStartTime);
    }
}
