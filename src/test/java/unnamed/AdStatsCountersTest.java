/*
 * Checks that AdRevenueTracker turns a shown loader's eCPM into the figure passed to its callback,
 * and that AlgStrategyManager's operation count follows its sent count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStatsCountersTest {

    /** Job 10: a shown loader's eCPM becomes the day's revenue figure handed to the callback. */
    @Test
    public void shownLoaderRevenueReachesTheCallback() {
        // An anonymous AdLoader with empty loadAd and showAd stands in for a network loader; only
        // its eCPM is read.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "1001") {
            @Override
            public void loadAd() {
            }

            @Override
            public void showAd(Activity activity) {
            }
        };
        loader.setEcpm(150);
        List<String> results = new ArrayList<>();

        AdRevenueTracker.getInstance().loadAd(loader, results::add);

        // An eCPM of 150 arrives as "15.000": one tenth of it, written with three decimals.
        assertEquals("15.000", results.get(0));
        // After this one loader the tracker reports 10 pending.
        assertEquals(10, AdRevenueTracker.getInstance().getPendingCount());
    }

    /** Job 11: the operation count the ad config requests carry is the sent count once there is one. */
    @Test
    public void operationCountIsTheSentCount() {
        AlgStrategyManager manager = AlgStrategyManager.getInstance();
        // Incrementing first makes the sent count positive, so the operation count is taken from
        // it.
        manager.incrementSentCount();
        long sent = manager.getSentCount();
        assertTrue(sent > 0);
        assertEquals(sent, manager.getOperationCount());

        // uploadFlag alone is enough for isUploaded to return true.
        manager.uploadFlag();
        assertTrue(manager.isUploaded());
    }
}
