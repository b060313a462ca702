/*
 * Checks the AppConfig singleton: consent turns on its flag, and a stored date counts as expired
 * once it is more than 55 days old.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void consentTurnsOnTheFlagTheStartReads() {
        AppConfig config = AppConfig.getInstance();
        assertFalse(config.getFlag());
        // markAsEnabled alone is enough for getFlag to return true.
        config.markAsEnabled();
        assertTrue(config.getFlag());
    }

    @Test
    public void storedDateExpiresAfter55Days() {
        AppConfig config = AppConfig.getInstance();
        // a fresh install has no date: expired, and the gated feature stays off
        assertTrue(config.isExpiredByDate());
        assertFalse(config.isFeatureAllowed());

        // A date 55 days back is still within the limit and one 56 days back is past it, so the
        // cutoff lies between these two days.
        config.saveStringPref(DateUtil.formatAsDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(55))));
        assertFalse(config.isExpiredByDate());
        // saveStringPref replaces the earlier date, so only the latest saved date is judged.
        config.saveStringPref(DateUtil.formatAsDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(56))));
        assertTrue(config.isExpiredByDate());
    }
}
