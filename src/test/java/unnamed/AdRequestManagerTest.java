/*
 * Applies a position's strategy through AdRequestManager and checks the ExposureData it keeps for
 * that position. The same state object is read again after each call, so each step's effect shows
 * on it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {

    /** Job 9: a position's strategy steps are recorded into its exposure data. */
    @Test
    public void strategyStepsAreRecordedForThePosition() {
        AdRequestManager manager = new AdRequestManager("1001");
        PositionConfigBean config = new PositionConfigBean();
        config.setAutoStrategyId("s1");
        config.setAutoStrategyType(2);
        // A list with one default item gives code 1; setting the list to null before applyStrategy
        // drops the code to 0.
        config.setAdConfig(new ArrayList<>(Collections.singletonList(new PositionConfigBean.PositionConfigItem())));

        manager.applyAutoStrategy(config);
        // The test fetches the state only once, so the later asserts show that applyStrategy and
        // resetState update this same instance.
        ExposureData state = manager.getPositionState();
        assertEquals("1001", state.getOrigin());
        assertEquals(1, state.getCode());
        assertEquals("s1", state.getPath());
        assertEquals(2, state.getCount());
        // Each strategy application adds one attempt: 1 here, then 2 after applyStrategy, then 0
        // again after resetState.
        assertEquals(1, state.getAttempts());

        config.setAdConfig(null);
        manager.applyStrategy(config);
        assertEquals(0, state.getCode());
        assertEquals(2, state.getAttempts());

        // resetState clears the attempts to 0 and sets the index to -1, with no new strategy
        // applied.
        manager.resetState();
        assertEquals(0, state.getAttempts());
        assertEquals(-1, state.getIndex());
    }
}
