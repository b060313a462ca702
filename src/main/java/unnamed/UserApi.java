package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserApi extends AppContextProvider {
    UserInfo getUserInfo();
    boolean isLoggedIn();
    boolean isVip();
    void fetchUserInfo(Callbacks2.SuccessCallback<UserInfo> successCallback, Callbacks2.ErrorCallback errorCallback);
    void setToken(String token);
    long getLoginTime();
    long getExpireTime();
    void addListener(LoginListener listener);
    void setLastSyncTime(long lastSyncTime);
    void reportEvent(String url, String id, String tag, String method);
    void updateUser(UserUpdateRequest record, Callbacks2.SuccessCallback<UserInfo> successCallback, Callbacks2.ErrorCallback errorCallback);
    void postJson(String url, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback);
    void requestJson(String url, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback);
    void logout();
}
