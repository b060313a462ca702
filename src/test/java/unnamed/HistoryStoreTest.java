/*
 * Adds two ads to HistoryStore, whose saves finish off the test thread. It reads the saved JSON
 * back through MMKV until each title appears, then checks that the newer title comes first.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), returns the first saved JSON that
     * holds the title, and otherwise fails with an AssertionError.
     */
    private static String savedHistoryWith(String title) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String json = MmkvProvider.getMmkv("").decodeString("", "");
            if (json != null && json.contains(title)) {
                return json;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("history never saved " + title);
    }

    @Test
    public void shownAdsAreKeptNewestFirst() throws Exception {
        AdInfo2 first = new AdInfo2();
        first.setTitle("first");
        AdInfo2 second = new AdInfo2();
        second.setTitle("second");

        HistoryStore.getInstance().addItemAsync(first);
        // Waiting for the first save before adding the second keeps the two asynchronous writes in
        // a known order, so the position check is meaningful.
        savedHistoryWith("first");
        HistoryStore.getInstance().addItemAsync(second);
        String json = savedHistoryWith("second");

        assertTrue(json, json.indexOf("second") < json.indexOf("first"));
    }
}
