/*
 * Adds three loaders priced 30, 20 and 10 to a WaterfallAdChain and marks only the 20 and 10 ones
 * as loaded. After both are reported, bestLoader must still be the 20 one while the 30 one has not
 * finished.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdCoordinatorTest {

    @Test
    public void whileAnEarlierLoaderStillLoadsTheDearerOfTwoLoadedAdsStaysBest() {
        WaterfallAdChain chain = new WaterfallAdChain(ChainTestSupport.session(new ChainTestSupport.RecordingListener(), 1));
        AdLoader pending = ChainTestSupport.loader("unit-1", 30.0);
        AdLoader dearer = ChainTestSupport.loader("unit-2", 20.0);
        AdLoader cheaper = ChainTestSupport.loader("unit-3", 10.0);
        chain.addLoader(pending);
        chain.addLoader(dearer);
        chain.addLoader(cheaper);
        dearer.loadSucceeded = true;
        cheaper.loadSucceeded = true;

        chain.handleLoaded(dearer);
        // Reporting the cheaper loader second must not replace the dearer one.
        chain.handleLoaded(cheaper);

        assertSame(dearer, chain.bestLoader);
    }
}
