/*
 * Tests showing ads through a ChainAdLoader and through AdLoadManager2, with sessions and loaders
 * built by ChainTestSupport. The first test shows before anything has loaded and expects error
 * code -500 at the listener's onEventStart. The second loads a loader whose network answers at
 * once, hands it to a manager for position 0, and expects the loader to be marked shown. Idling
 * the main looper runs the posted callbacks between steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChainAdLoaderTest {

    @Test
    public void showBeforeTheLoaderHasLoadedReportsMinus500() {
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        // Load mode 0 and one loader with eCPM 10.0; load is never called, so the chain has
        // nothing ready when show runs.
        ChainAdLoader chain = ChainAdLoader.create(ChainTestSupport.session(listener, 0),
                ChainTestSupport.loader("unit-1", 10.0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        chain.show(activity, 0);

        // Exactly one code is recorded, so the failed show is reported once.
        assertEquals(Collections.singletonList(-500), listener.errorCodes);
    }

    @Test
    public void aLoadedLoaderHandedToAPositionIsShownThroughItsShowEntry() {
        // Starting after consent sets up the position config that getPositionById reads below.
        AppBootstrap.getInstance().startAfterConsent();
        AdLoader loader = ChainTestSupport.filledLoader("unit-2", 10.0);
        loader.setCacheExpire(AdConfigManager2.getInstance().getPositionById(0).expireTime); // as the factory sets it
        loader.load();
        // Lets the posted load callbacks run, so the loader is loaded before it is handed over.
        shadowOf(Looper.getMainLooper()).idle();
        AdLoadManager2 manager = new AdLoadManager2(RuntimeEnvironment.getApplication(), new TextWrapper("1001"));

        AdLoadManager2.startLoading(manager, new PositionConfigBean(), loader);
        manager.showAd(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        // Runs the posted show work; FilledLoader.showAd then reports onAdShowed.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loader.isShown());
    }
}
