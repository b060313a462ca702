/*
 * Declares the user-account operations the app relies on: reading the current user, login and VIP
 * state, token and timestamps, listeners, event reporting, profile updates, raw JSON requests and
 * logout. Network calls return results through Volley success and error listeners, not return
 * values.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserApi extends AppContextProvider {
    UserInfo getUserInfo();
    boolean isLoggedIn();
    boolean isVip();
    /**
     * Results arrive asynchronously through one of the two callbacks.
     */
    void fetchUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorCallback);
    void setToken(String token);
    long getLoginTime();
    long getExpireTime();
    void addListener(LoginListener listener);
    void setLastSyncTime(long lastSyncTime);
    void reportEvent(String url, String id, String tag, String method);
    /**
     * The updated user is delivered to successCallback; errors go to errorCallback.
     */
    void updateUser(UserUpdateRequest record, Response.Listener<UserInfo> successCallback, Response.ErrorListener errorCallback);
    void postJson(String url, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback);
    void requestJson(String url, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback);
    void logout();
}
