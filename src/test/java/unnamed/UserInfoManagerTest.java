package unnamed;

import static org.junit.Assert.assertNotNull;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    /** No answer from the user server: the failed refresh reaches the error callback even without a success callback. */
    @Test
    public void failedRefreshIsReportedToTheErrorCallback() throws InterruptedException {
        UserInfoManager users = new UserInfoManager(RuntimeEnvironment.getApplication());
        AtomicReference<VolleyError> error = new AtomicReference<>();

        users.refreshUserInfo(null, error::set);
        NetTestServer.await(() -> error.get() != null);
        assertNotNull(error.get());
    }
}
