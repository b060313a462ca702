/*
 * Checks that a stat whose write hits a locked stat database is queued again on StatTaskHandler's
 * handler, seen as a pending message 104. A second connection holds a transaction open for the
 * whole test.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatTaskHandlerTest {
    /** A stat that meets a locked database twice is put back for a last try; the handler thread lives on. */
    @Test
    public void aSecondLockErrorRetriesTheStatAgain() throws Exception {
        String path = StatDatabaseProvider.getDatabase().getOpenHelper().getWritableDatabase().getPath();
        // A separate connection to the same database file; beginTransaction is exclusive by
        // default, so the handler's writes meet a lock until it ends.
        SQLiteDatabase other = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        other.beginTransaction();
        try {
            StatTaskHandler taskHandler = new StatTaskHandler(null, null);
            // The handler is a private field, read by reflection so its looper can be driven
            // directly.
            Handler handler = ReflectionHelpers.getField(taskHandler, "handler");
            ShadowLooper looper = shadowOf(handler.getLooper());
            taskHandler.enqueueStat("open", new JSONObject());
            looper.idle();
            // The first idle runs the initial attempt; advancing the clock by three seconds lets
            // the delayed retry come due and run.
            looper.idleFor(Duration.ofSeconds(3));

            assertTrue(handler.hasMessages(104));
        } finally {
            other.endTransaction();
            other.close();
        }
    }
}
