/*
 * Tests WaterfallAdChain directly over a recording session. It covers resolveBids turning source
 * prices into per-source results, buildError choosing a code from a loader's state, and
 * isChainValid cutting a cycle in the linked loaders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyTest {

    @Test
    public void bidsGiveMaxAndAverageAndTheShowErrorTellsWhyALoaderCannotShow() {
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        WaterfallAdChain chain = new WaterfallAdChain(ChainTestSupport.session(listener, 1));
        Map<String, Double> bids = new HashMap<>();
        bids.put("csj", 10.0);
        bids.put("gdt", 20.0);
        bids.put("ks", -1.0);

        chain.resolveBids(bids, chain);

        // From prices 10 and 20, gdt gets the top price 20 as startUs and the average 15 as endUs.
        // The -1 of ks stays out of that average, since (10+20)/2 gives 15.
        AdCallbackHolder.AdResult gdt = chain.sourceBids.get("gdt");
        assertEquals(20.0, gdt.startUs, 0.0);
        assertEquals(15.0, gdt.endUs, 0.0);
        assertEquals("gdt", gdt.title);
        assertEquals("a source without a price takes the top one", "gdt", chain.sourceBids.get("ks").subtitle);

        AdLoader loader = ChainTestSupport.loader("unit-1", 10.0);
        // With both flags false the code is -500, the first flag alone gives 503, and after the
        // loader's flag is set to 8 the same call gives 605.
        assertEquals(-500, chain.buildError(loader, false, false).getCode());
        assertEquals(503, chain.buildError(loader, true, false).getCode());
        loader.setFlag(8);
        assertEquals(605, chain.buildError(loader, true, false).getCode());
    }

    @Test
    public void aLoopBackToTheFirstLoaderIsCutWhereItCloses() {
        WaterfallAdChain chain = new WaterfallAdChain(ChainTestSupport.session(new ChainTestSupport.RecordingListener(), 1));
        AdLoader first = ChainTestSupport.loader("unit-1", 10.0);
        AdLoader second = ChainTestSupport.loader("unit-2", 5.0);
        chain.addLoader(first);
        chain.addLoader(second);
        second.setNext(first);

        assertTrue(chain.isChainValid());
        assertNull(second.getNext());
        assertEquals(2, chain.getChainSize());
    }
}
