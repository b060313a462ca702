package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ConfigManager2Test {

    /** Without a cached user the info is requested from the server; no answer reaches the listener as an error. */
    @Test
    public void userInfoRequestWithoutServerReportsTheError() throws InterruptedException {
        ConfigManager2.clearInstance();
        ConfigManager2 users = ConfigManager2.getInstance();
        assertNull(users.getUserInfo());
        AtomicReference<String> error = new AtomicReference<>();

        users.requestUserInfoAsync(new ResultListener() {
            @Override public void onListenerResult(String result) { error.set(String.valueOf(result)); }
            @Override public void onListenerAttached(UserInfo2 info) { error.set(null); }
        });
        for (int i = 0; i < 250 && error.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(error.get());
    }

    /** An answer without the user's field reaches the waiting listener as an error instead of leaving it waiting. */
    @Test
    public void userInfoAnswerWithoutTheUserReportsAnError() throws Exception {
        ConfigManager2.clearInstance();
        ConfigManager2 users = ConfigManager2.getInstance();
        AtomicReference<String> error = new AtomicReference<>();
        users.requestUserInfoAsync(new ResultListener() {
            @Override public void onListenerResult(String result) { error.set(String.valueOf(result)); }
            @Override public void onListenerAttached(UserInfo2 info) { error.set(null); }
        });

        // handed in directly: the answer's status and error code share one hidden key (blank here), so none passes as a success
        Method dispatch = ConfigManager2.class.getDeclaredMethod("dispatchUserInfo", JSONObject.class);
        dispatch.setAccessible(true);
        dispatch.invoke(users, new JSONObject());
        assertNotNull(error.get());
    }
}
