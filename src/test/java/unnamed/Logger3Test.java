/*
 * Checks that Logger3.dispatch returns null for both keys without calling the object's JSON
 * getter. SdkAd counts its toJson calls, so a nonzero count would show that some extractor reached
 * the getter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Logger3Test {

    /** An ad SDK object that keeps its bid data behind a JSON getter. */
    static class SdkAd {
        /**
         * Incremented on each toJson call; it stays 0 as long as no extractor invokes the getter.
         */
        int asked;

        JSONObject toJson() throws Exception {
            asked++;
            return new JSONObject().put("price", 12);
        }
    }

    @Test
    public void fieldRequestsGoToTheirExtractorByKey() {
        SdkAd ad = new SdkAd();
        // the hidden key (empty here) reaches the JSON-getter scan, whose class prefixes are hidden too (none here): no getter is asked
        assertNull(Logger3.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), ad));
        assertEquals(0, ad.asked);
        // a key no extractor serves reaches none
        assertNull(Logger3.dispatch("no-such-field", ad));
        assertEquals(0, ad.asked);
    }
}
