/*
 * Makes a page ad through the handler for one position, fires the component's click, reward and
 * close events, and collects what the handler reports to the page. It then checks that closing
 * works only for the position that was made.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeHandlerTest {

    /**
     * A page's ad is made once per position through the app's ad provider; the component's events reach the
     * page as result codes (the JSON keys are hidden, so each result is the code under the blank key), and a
     * closed position is released.
     */
    @Test
    public void pageAdIsMadeOnceAndItsEventsReachThePageAsCodes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler is bound to a fully set-up activity, which its ads use for context.
        AdBridgeHandler handler = new AdBridgeHandler(activity);
        List<String> results = new ArrayList<>();
        // The position id sits under the blank key, the same key the results come back under.
        JSONObject page = new JSONObject().put("", "pos-1");

        AdComponent component = handler.getOrCreateAd(page, results::add);
        assertNotNull(component);
        // A second request with the same page must return the very same component and not make
        // another ad.
        assertSame(component, handler.getOrCreateAd(page, results::add));

        // These are the callbacks the component's delegate passes on, so calling them directly has
        // the same effect as real ad events.
        EventCallbacks events = component.getDelegate().getAdController();
        events.onAdClicked();
        events.onAdRewarded();
        events.onAdClosed();
        // Each result is a JSON string holding one code. Only the set of codes is checked, not the
        // order they arrived in.
        assertTrue(results.contains("{\"\":3}"));
        assertTrue(results.contains("{\"\":7}"));
        assertTrue(results.contains("{\"\":6}"));

        // Nothing was made for pos-2, so closing it reports false, while pos-1 closes and reports
        // true.
        assertFalse(handler.closeAd(new JSONObject().put("", "pos-2")));
        assertTrue(handler.closeAd(page));
    }
}
