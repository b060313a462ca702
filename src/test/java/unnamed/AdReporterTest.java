/*
 * Checks that the AdReporter singleton reports a bid recorded for a position type, and gives null
 * for a bid recorded 25 hours before now.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdReporterTest {

    /** A bid kept for a position type is reported back; one older than 24 h is dropped instead. */
    @Test
    public void bidRecordsAreReportedUntilTheyExpire() {
        AdReporter reporter = AdReporter.getInstance();
        long now = System.currentTimeMillis();
        reporter.recordBid(true, "session", "req-1", "extra", "id-1", 7, 3.2, "src", false, now);
        // 25 * 3600_000L is 25 hours in milliseconds, so this bid is one hour past the 24-hour
        // limit when the report is built.
        reporter.recordBid(true, "session", "req-2", "extra", "id-2", 8, 3.2, "src", false, now - 25 * 3600_000L);

        assertNotNull(reporter.buildReport(7, true));
        assertNull(reporter.buildReport(8, true));
        // The repeat shows that the first lookup of the stale type does not leave a report behind
        // for the second one.
        assertNull(reporter.buildReport(8, true));
    }
}
