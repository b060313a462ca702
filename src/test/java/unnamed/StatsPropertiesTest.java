/*
 * Checks how event and user properties are stored and how foreground time is recorded. ReportUtils
 * merges event properties into EventTracker4's data, and EventReporter4 adds non-empty user
 * properties to AccountStore. SessionTracker writes the session to a PrefsStore after a minute in
 * front, or at once on pause. The main looper is advanced by hand to cross the minute.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatsPropertiesTest {

    /** Job 3: stored event properties merge whatever the case of their keys, and stay stored. */
    @Test
    public void storedPropertiesMergeIgnoringKeyCase() throws Exception {
        // The first report stores Level=1 and city. The second sends level=2, which replaces Level
        // instead of adding a second key.
        ReportUtils.reportEvent(new JSONObject().put("Level", 1).put("city", "a"));
        ReportUtils.reportEvent(new JSONObject().put("level", 2));

        JSONObject stored = EventTracker4.getInstance().getData();
        assertEquals(2, stored.getInt("level"));
        assertFalse(stored.has("Level"));
        // city from the first report survives the second, so reports merge into the stored object
        // instead of replacing it.
        assertEquals("a", EventTracker4.getInstance().getData().getString("city"));

        EventTracker4.getInstance().removeKey("city");
        assertFalse(EventTracker4.getInstance().getData().has("city"));
    }

    /** Job 13: a user property is added to the account's saved properties; an empty one is skipped. */
    @Test
    public void userPropertiesAreSaved() {
        // The account info is compared as text before and after, so an empty value must change
        // nothing.
        String before = AccountStore.getInfo().toString();
        EventReporter4.reportNonEmptyString("");
        assertEquals(before, AccountStore.getInfo().toString());

        EventReporter4.reportNonEmptyString("csj");
        // Once added, the value appears quoted in the saved info.
        assertTrue(AccountStore.getInfo().toString().contains("\"csj\""));
    }

    /**
     * Job 4: while the target activity is in front, its session is recorded once the first minute
     * is up; going to the background records the session so far at once.
     */
    @Test
    public void foregroundSessionIsRecordedAfterItsPeriodAndOnPause() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionTracker tracker = new SessionTracker(Activity.class.getCanonicalName());
        // The store is opened under the tracker's own name, so the test reads exactly what the
        // tracker writes.
        PrefsStore store = new PrefsStore(activity.getApplication(), SessionTracker.STORE_NAME);

        tracker.onActivityResumed(activity, 0);
        // After 59 seconds nothing is saved. Two more seconds cross the one-minute mark, and the
        // session is stored.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(store.contains(SessionTracker.STORE_KEY));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(store.contains(SessionTracker.STORE_KEY));

        // The key is removed first so that the check below shows pause writes it again at once,
        // with no looper idle in between.
        store.remove(SessionTracker.STORE_KEY);
        tracker.onActivityPaused(activity, 0);
        assertTrue(store.contains(SessionTracker.STORE_KEY));
    }
}
