package unnamed;

import static org.junit.Assert.assertEquals;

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
        NetTestServer.await(() -> !ids.isEmpty());
        assertEquals(List.of("S" + SmAntiFraud.getDeviceId()), ids);
    }
}
