/*
 * Checks that a black box requested before BlackBoxManager starts is delivered once the SDK is up,
 * and that the value equals TDRisk's own and is then kept by the manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.tongdun.mobrisk.TDRisk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackBoxManagerTest {

    @Test
    public void aWaitingRequestGetsTheBlackBoxOnceTheSdkHasStarted() throws Exception {
        List<String> answers = new ArrayList<>();
        // as the privacy gate does when the config asks for a black box
        BlackBoxManager.setCacheTime(2000L);
        // The request comes before init, so the manager must hold the callback until the SDK has
        // started.
        BlackBoxManager.requestBlackBox(answers::add);
        BlackBoxManager.init(RuntimeEnvironment.getApplication());

        long deadline = System.currentTimeMillis() + 5000;
        // The answer comes asynchronously, so the loop drains the main looper for up to 5 seconds.
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, answers.size());
        assertFalse(answers.get(0).isEmpty());
        assertEquals(TDRisk.getBlackBox(), answers.get(0));
        // After delivery, getBlackBox returns the same value.
        assertEquals(answers.get(0), BlackBoxManager.getBlackBox());
    }
}
