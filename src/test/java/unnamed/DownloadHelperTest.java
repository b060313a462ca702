/*
 * Checks that DownloadHelper refuses a file name that climbs out of the Downloads folder, showing
 * a toast and keeping no task for it, and that destroy unregisters the two broadcast receivers
 * that getInstance registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The system-DownloadManager download: its receivers, and a file name that leaves the Downloads folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void nameLeavingTheDownloadsFolderIsRefusedAndTheReceiversGoWithTheHelper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadHelper helper = DownloadHelper.getInstance(app);
        // getInstance alone must register exactly two receivers on the application.
        assertEquals(2, shadowOf(app).getRegisteredReceivers().size());

        helper.downloadAsync("../../../escaped", "http://127.0.0.1/a.apk", "com.example.ad", true);
        // The toast is posted rather than shown inline, so the loop waits up to about three
        // seconds (300 rounds of 10 ms) and idles the main looper each round.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
        // No task key is left after the refusal, so nothing is tracked for the refused name.
        assertTrue(DownloadHelper.getTaskKeys(helper).isEmpty());

        DownloadHelper.destroy();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }
}
