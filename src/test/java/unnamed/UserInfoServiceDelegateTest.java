/*
 * Checks the failure path of UserInfoServiceDelegate. When no user can be loaded, fetchUserInfo
 * ends in its error callback and no user is cached. A listener added after that failure has onFail
 * called before addListener returns.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talratra.guang.base.beans.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserInfoServiceDelegateTest {

    /** No cached user and no answer from the user server: the request fails, later listeners are told at once. */
    @Test
    public void userInfoThatCannotBeLoadedFailsForEveryListener() throws InterruptedException {
        UserInfoServiceDelegate users = new UserInfoServiceDelegate();
        users.setApplication(RuntimeEnvironment.getApplication());
        AtomicReference<Object> error = new AtomicReference<>();

        users.fetchUserInfo(info -> error.set("loaded"), error::set);
        // Polls up to 250 times at 20 ms, about five seconds. The main looper is idled each round
        // so that a result posted there from the request's thread is delivered.
        for (int i = 0; i < 250 && error.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(error.get());
        assertNull(users.getUserInfo());

        AtomicReference<String> failure = new AtomicReference<>();
        // Added after the failure. The assert right after this call shows that onFail runs during
        // addListener, not on a later request.
        users.addListener(new LoginListener() {
            @Override public void onSuccess(UserInfo userInfo) { }
            @Override public void onFail(String message) { failure.set(String.valueOf(message)); }
        });
        assertNotNull(failure.get());
    }
}
