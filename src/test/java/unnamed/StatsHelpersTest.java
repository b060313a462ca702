/*
 * Covers small statistics helpers. JsonBean writes only annotated fields under their report names,
 * and ReportEventFilter asks the next filter. AdShowCounter counts shows per slot, and
 * ElapsedTimeTracker measures between marks on Robolectric's controlled clock.
 */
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

    /**
     * Two fields carry report names and one does not, so a JSON of exactly two keys shows that
     * unmarked fields are left out.
     */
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

        // A next filter that blocks every event makes the wrapper block too. With no next filter
        // the event passes.
        JsonFilter blockAll = (name, data) -> true;
        assertTrue(new ReportEventFilter(blockAll).shouldBlock("open", new JSONObject()));
        assertFalse(new ReportEventFilter(null).shouldBlock("open", new JSONObject().put("code", 1)));
    }

    /** Shows are counted per slot, for the day and in total. */
    @Test
    public void showsAreCountedPerSlot() {
        AdShowCounter counter = AdShowCounter.getInstance();
        // The counter is a singleton that may already hold counts, so the test compares against
        // values read first.
        int today = counter.getTodayShowCount("slot-a");
        int total = counter.getTotalShowCount("slot-a");
        counter.recordTypeShow("slot-a");
        counter.recordTypeShow("slot-a");
        assertEquals(today + 2, counter.getTodayShowCount("slot-a"));
        assertEquals(total + 2, counter.getTotalShowCount("slot-a"));
        // A slot that was never shown has no shows today.
        assertEquals(0, counter.getTodayShowCount("slot-b"));
    }

    /** Elapsed times are measured between their marks and never negative. */
    @Test
    public void elapsedTimesBetweenMarks() {
        ElapsedTimeTracker tracker = new ElapsedTimeTracker();
        tracker.markDecodeStart();
        // Under Robolectric, SystemClock.sleep advances the controlled clock by exactly the amount
        // given, so elapsed times can be asserted to the millisecond.
        SystemClock.sleep(40);
        tracker.markDecodeEnd();
        assertEquals(40, tracker.getDecodeElapsedMs());

        tracker.markQueueMs();
        SystemClock.sleep(10);
        tracker.markStopMarkMs();
        assertEquals(10, tracker.getLagMs());
        // No flush marks were set, so the flush time is 0 rather than negative.
        assertEquals(0, tracker.getFlushElapsedMs());
    }
}
