/*
 * Checks the stat cache. Its database opens with the event table, StatJsonUtils turns a batch of
 * cached events into one upload body, and an upload answer without an id list parses to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatStoreTest {

    /**
     * Job 8: the stat database opens with its event table, and a batch of cached events becomes one
     * upload body. (StatDaoImpl's SQL is hidden, so rows are not written here.)
     */
    @Test
    public void statDatabaseOpensAndBatchBecomesUploadBody() throws Exception {
        // sqlite_master lists every table, so one row for table_stat_event proves that opening the
        // database created it.
        try (Cursor cursor = StatDatabaseProvider.getDatabase().getOpenHelper().getWritableDatabase()
                .query("SELECT name FROM sqlite_master WHERE name = 'table_stat_event'")) {
            assertEquals(1, cursor.getCount());
        }

        Stat first = StatJsonUtils.createStat("open", new JSONObject().put("page", "main"));
        // A null property object is accepted, and the event is still built.
        Stat second = StatJsonUtils.createStat("close", null);
        assertNotNull(first.sessionId);
        // The upload body is built from both events and the current time.
        JSONObject upload = StatJsonUtils.buildUploadJson(Arrays.asList(first, second), Clock.currentTime());
        assertNotNull(upload);
        // Only the body's first key is read, and the event array is expected under it with both
        // events.
        assertEquals(2, upload.getJSONArray(upload.keys().next()).length());
    }

    /** An upload answer without ids marks nothing. */
    @Test
    public void answerWithoutIdsMarksNothing() throws Exception {
        // A null answer and an empty object both give null, not an empty list.
        assertNull(StatJsonUtils.parseStringList(null));
        assertNull(StatJsonUtils.parseStringList(new JSONObject()));
    }
}
