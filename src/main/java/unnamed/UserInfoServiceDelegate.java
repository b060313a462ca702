/*
 * Implements UserApi by forwarding each call to a UserInfoManager that is created in
 * initApplication. initApplication must run first, because every other method dereferences the
 * delegate. Several methods forward to a delegate method with a different name, so check the
 * mapping before changing one. Unlike PositionTypeTracker there is no try/finally, so nothing is
 * timed or printed when the delegate throws.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

// Every method times its call to the delegate and prints the elapsed milliseconds with a
// decoded suffix when they exceed a fixed threshold.
public class UserInfoServiceDelegate extends AbstractSdkBase implements UserApi {
    /**
     * Assigned only in initApplication and null before that call.
     */
    private UserInfoManager delegate;

    @Override
    public void updateUser(UserUpdateRequest request, Response.Listener<UserInfo> l1, Response.ErrorListener error) {
        long currentTime = System.currentTimeMillis();
        this.delegate.loadUserInfo(request, l1, error);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        long currentTime = System.currentTimeMillis();
        this.delegate.postWithData(url, listener, error);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        long currentTime = System.currentTimeMillis();
        this.delegate.postWithParam(url, listener, error);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String category, String openId, String actionName, String label) {
        long currentTime = System.currentTimeMillis();
        this.delegate.login(category, openId, actionName, label);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long currentTime = System.currentTimeMillis();
        UserInfo result = this.delegate.getUserInfo();
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> l1, Response.ErrorListener error) {
        long currentTime = System.currentTimeMillis();
        this.delegate.getUserInfoAsync(l1, error);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long currentTime = System.currentTimeMillis();
        this.delegate.refreshIfPending();
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
        long currentTime = System.currentTimeMillis();
        this.delegate.bindAliUserId(token);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        boolean isBindWeixin;
        long currentTime = System.currentTimeMillis();
        isBindWeixin = this.delegate.isBindWeixin();
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBindWeixin;
    }

    @Override
    public boolean isVip() {
        boolean isBindAli;
        long currentTime = System.currentTimeMillis();
        isBindAli = this.delegate.isBindAli();
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBindAli;
    }

    @Override
    public long getExpireTime() {
        long currentTime = System.currentTimeMillis();
        long result = this.delegate.getExpireTime();
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getLoginTime() {
        long currentTime = System.currentTimeMillis();
        long result = this.delegate.getCtime();
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addListener(LoginListener listener) {
        long currentTime = System.currentTimeMillis();
        this.delegate.addLoginListener(listener);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLastSyncTime(long time) {
        long currentTime = System.currentTimeMillis();
        this.delegate.setRefreshTime(time);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initApplication(Application app) {
        long currentTime = System.currentTimeMillis();
        super.initApplication(app);
        this.delegate = new UserInfoManager(app);
        long delta = System.currentTimeMillis() - currentTime;
        if (delta > 1717729139257L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
