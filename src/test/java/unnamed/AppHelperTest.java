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
    public void startHandsTheAppToTheHelpersAndTheIdIsKept() {
        assertSame(RuntimeEnvironment.getApplication(), AppHelper.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getApplication());

        String id = AppHelper.getUniqueId();
        // install time in millis and five random digits
        assertTrue(id, id.matches("\\d{18}"));
        assertEquals(id, AppHelper.getUniqueId());
    }
}
