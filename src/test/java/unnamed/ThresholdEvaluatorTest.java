/*
 * Tests ThresholdEvaluator.isThresholdReached. With ranges, it picks the range whose min and max
 * counts cover today's rewardVideoFinishCount from the stored settings JSON and compares the price
 * with that range's threshold. With a rule and an empty recent-price history, it answers false. A
 * placement with no rule is also checked as not limited.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThresholdEvaluatorTest {

    /**
     * Builds a range covering counts min to max inclusive, with a threshold string.
     */
    private static ValueRange range(long min, long max, String threshold) {
        ValueRange range = new ValueRange();
        range.minCount = min;
        range.maxCount = max;
        range.threshold = threshold;
        return range;
    }

    @Test
    public void ecpmIsMeasuredAgainstTheRangeOfTodaysFinishedRewardVideos() {
        JsonSettingsStore.saveSettingsJson("{\"rewardVideoFinishCount\":3}");
        List<ValueRange> ranges = Arrays.asList(range(0, 2, "500"), range(3, 10, "100"));

        // A count of 3 falls in [3, 10], so the threshold is 100: 150 reaches it and 99.5 does
        // not. If [0, 2] had been picked, 150 would fall short of 500.
        assertTrue(ThresholdEvaluator.isThresholdReached(ranges, null, "150"));
        assertFalse(ThresholdEvaluator.isThresholdReached(ranges, null, "99.5"));

        JsonSettingsStore.saveSettingsJson("{\"rewardVideoFinishCount\":20}");
        // 20 is above both ranges' maximum counts, so no threshold applies and the result is
        // false.
        assertFalse("no range covers the count", ThresholdEvaluator.isThresholdReached(ranges, null, "150"));
    }

    @Test
    public void anEmptyRecentHistoryIsNotReachedInsteadOfThrowing() {
        // An empty history string with a sample size of 1 must return false rather than throw.
        JsonSettingsStore.saveSettingsJson("{\"lastRewardVideoEcpms\":\"\"}");
        RuleConfig rule = new RuleConfig();
        rule.sampleSize = 1;
        rule.multiplier = "1";

        assertFalse(ThresholdEvaluator.isThresholdReached(null, rule, "150"));
    }

    @Test
    public void aPlacementWithoutClosingConfigOrRuleIsNotLimited() {
        assertFalse(RuleManager.getInstance().hasRule("reward_1"));
        assertFalse(AdLimitChecker.isLimited("reward_1"));
    }
}
