package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.syvetor.basis.statistics.AutoSensorsField;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsHelpersTest {

    static class PageBean extends JsonBean {
        @AutoSensorsField("page_name")
        String name = "main";
        @AutoSensorsField("stay")
        long stay = 12L;
        String notReported = "x";
    }

    /** Job 16: a bean writes its marked fields under their report names; a filter chain asks the next filter. */
    @Test
    public void beanFieldsAndFilterChain() throws Exception {
        JSONObject json = new PageBean().toJson();
        assertEquals("main", json.getString("page_name"));
        assertEquals(12L, json.getLong("stay"));
        assertEquals(2, json.length());

        JsonFilter blockAll = (name, data) -> true;
        assertTrue(new ReportEventFilter(blockAll).shouldBlock("open", new JSONObject()));
        assertFalse(new ReportEventFilter(null).shouldBlock("open", new JSONObject().put("code", 1)));
    }

    /** Elapsed times are measured between their marks and never negative. */
    @Test
    public void elapsedTimesBetweenMarks() {
        ElapsedTimeTracker tracker = new ElapsedTimeTracker();
        tracker.markDecodeStart();
        SystemClock.sleep(40);
        tracker.markDecodeEnd();
        assertEquals(40, tracker.getDecodeElapsedMs());

        tracker.markQueueMs();
        SystemClock.sleep(10);
        tracker.markStopMarkMs();
        assertEquals(10, tracker.getLagMs());
        assertEquals(0, tracker.getFlushElapsedMs());
    }
}
