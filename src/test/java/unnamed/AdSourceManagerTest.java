/*
 * Checks that AdSourceManager answers a source name it has no adapter for with a CustomAdSource
 * placeholder, and that a request to that source fails at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSourceManagerTest {

    @Test
    public void anUnknownSourceGetsAPlaceholderAndItsRequestFails() {
        AdConfigHolder3.initialize(); // the per-source id table that AdConfig reads (loaded at the SDK start)
        // getInstance is given the built config, so AdConfigHolder3 must be initialized first.
        AdSourceManager manager = AdSourceManager.getInstance(AdConfig.newBuilder().build());

        AdRequest2 adapter = manager.getOrCreateAdapter("unknown-network");
        assertTrue(adapter instanceof CustomAdSource);
        // The placeholder keeps the unknown name as its source type.
        assertEquals("unknown-network", adapter.getSourceType());

        List<Boolean> results = new ArrayList<>();
        // The results list is checked right after this call without waiting, so the failure is
        // reported synchronously, exactly once.
        manager.requestAd("unknown-network", (success, message) -> results.add(success));
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }
}
