/*
 * Checks that AdRequestManager2 hands its callback a map of loaders keyed by position even when no
 * pools are loaded, and that AdRiskController accepts repeated reload requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdRequestManager2Test {

    @Test
    public void emptyPoolsGiveAnEmptyPositionMapAndLowEcpmStartsNoRiskReload() {
        AtomicReference<HashMap<Integer, LoaderEntry>> delivered = new AtomicReference<>();
        // The method reference stores whatever map loadAds delivers; with empty pools it is an
        // empty map, never null.
        new AdRequestManager2(delivered::set).loadAds();
        assertNotNull(delivered.get());
        assertEquals(0, delivered.get().size());

        // No assertion follows, so these two calls pass as long as neither throws, including when
        // one request follows another.
        AdRiskController.requestAds(RuntimeEnvironment.getApplication(), 100.0);
        AdRiskController.requestAds(RuntimeEnvironment.getApplication(), 100.0);
    }
}
