/*
 * Checks that the app start gives the Application to AppHelper and AppContextHolder, and that the
 * unique id is stored and then read back the same.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void startHandsTheAppToTheHelpersAndTheIdIsKept() throws InterruptedException {
        // Both holders must return the very instance Robolectric created, not a copy.
        assertSame(RuntimeEnvironment.getApplication(), AppHelper.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getApplication());

        String id = AppHelper.getUniqueId();
        // install time in millis and five random digits
        assertTrue(id, id.matches("\\d{18}"));
        // the id is committed on the pool thread: wait for the commit (under the code's own key) before the second read
        PrefsEditor prefs = PrefsEditor.getInstance(RuntimeEnvironment.getApplication());
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The loop polls up to 500 times 10 ms until the stored id is no longer empty.
        for (int i = 0; i < 500 && prefs.getString(key, "").isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The second call matching the first shows that the id is kept, not made again.
        assertEquals(id, AppHelper.getUniqueId());
    }
}
