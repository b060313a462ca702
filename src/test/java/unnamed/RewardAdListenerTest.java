/*
 * Checks that RewardAdListener passes each ad event on to the EventCallbacks controller set on its
 * AdViewState, in the order the events come. An error event carries the code and message of its
 * AdError2 as an IndexedLabel's index and label. A null error arrives as index 0 with a null
 * label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardAdListenerTest {
    @Test
    public void rewardAdEventsReachTheViewStateCallbacks() {
        List<String> events = new ArrayList<>();
        AdViewState state = new AdViewState();
        state.setContext(RuntimeEnvironment.getApplication());
        state.setLabel("reward-1");
        // Each callback appends a string, so one list comparison checks both which callbacks ran
        // and their order.
        state.setAdController(new EventCallbacks() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String name) {
                events.add("failed " + name);
            }

            @Override
            public void onAdError(IndexedLabel item) {
                events.add("error " + item.getIndex() + " " + item.getLabel());
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdRewarded() {
                events.add("rewarded");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        // The listener and its RewardAdSlot are both built on the same state whose controller
        // records events.
        RewardAdListener listener = new RewardAdListener(state, new RewardAdSlot(state));

        listener.onAdLoaded();
        listener.onAdFailed("no fill");
        // AdError2(7, "timeout") reaches onAdError as index 7 and label "timeout".
        listener.onEventStart(new AdError2(7, "timeout"));
        listener.onAdClicked();
        listener.onAdRewarded();
        listener.onAdClosed();

        assertEquals(Arrays.asList("loaded", "failed no fill", "error 7 timeout", "clicked", "rewarded", "closed"), events);
    }

    @Test
    public void anErrorEventWithoutAnErrorReachesTheControllerWithCodeZero() {
        List<String> events = new ArrayList<>();
        AdViewState state = new AdViewState();
        state.setLabel("reward-2");
        // Only onAdError is overridden here; the other callbacks keep EventCallbacks' own
        // behavior, and no context is set on the state.
        state.setAdController(new EventCallbacks() {
            @Override
            public void onAdError(IndexedLabel item) {
                events.add("error " + item.getIndex() + " " + item.getLabel());
            }
        });

        // With a null error, the expected "error 0 null" shows index 0 and a null label.
        new RewardAdListener(state, new RewardAdSlot(state)).onEventStart(null);

        assertEquals(Arrays.asList("error 0 null"), events);
    }
}
