/*
 * Checks that AdLoadStats counts a loader that was never given an ad request under its ad type,
 * comparing the type's total count before and after one recordLoad call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadStatsTest {

    /** A shown loader without an ad request is still counted for its type. */
    @Test
    public void aLoaderWithoutARequestIsCountedForItsType() {
        // Only the last argument is set, and the empty overrides keep loadAd and showAd from doing
        // anything.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "1001") {
            @Override
            public void loadAd() {
            }

            @Override
            public void showAd(Activity activity) {
            }
        };
        AdLoadStats stats = AdLoadStats.getInstance();
        // The stats object is a shared instance that may already hold counts, so the check is
        // relative to this starting value.
        int before = stats.getTotalCount(loader.getAdType());

        stats.recordLoad(loader);

        assertEquals(before + 1, stats.getTotalCount(loader.getAdType()));
    }
}
