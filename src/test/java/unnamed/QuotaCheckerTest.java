/*
 * Checks QuotaChecker: a fresh install has no quota, and canConsume gives fixed answers for
 * several combinations of its four integer arguments.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotaCheckerTest {

    @Test
    public void freshInstallHasNoQuota() {
        assertFalse(QuotaChecker.checkQuota(true));
    }

    @Test
    public void rulesByDayAndUseOfTheDay() {
        // Each case pairs inputs with an expected answer; for example (0, 0, 2, 2) is allowed but
        // (0, 0, 1, 2) is not, so there only the third argument decides.
        assertTrue(QuotaChecker.canConsume(0, 0, 2, 2));
        assertFalse(QuotaChecker.canConsume(0, 0, 1, 2));
        assertTrue(QuotaChecker.canConsume(1, 1, 1, 1));
        assertFalse(QuotaChecker.canConsume(1, 1, 1, 2));
        assertTrue(QuotaChecker.canConsume(2, 0, 9, 2));
        assertFalse(QuotaChecker.canConsume(2, 1, 9, 2));
        assertFalse(QuotaChecker.canConsume(3, 0, 1, 1));
    }
}
