package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ishumei.smantifraud.SmAntiFraud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManager2Test {

    /** With no id and no request in flight, the asker's callback gets the server id the call sends for. */
    @Test
    public void theFirstAskerGetsTheServerId() throws Exception {
        SmAntiFraud.create(RuntimeEnvironment.getApplication(), new SmAntiFraud.SmOption());
        List<String> ids = new ArrayList<>();
        DeviceIdManager2.getInstance().getDeviceIdAsync(ids::add);
        for (long deadline = System.currentTimeMillis() + 5000; ids.isEmpty() && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("S" + SmAntiFraud.getDeviceId()), ids);
    }
}
