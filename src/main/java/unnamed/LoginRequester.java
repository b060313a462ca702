/*
 * Sends anti-addiction account requests as JSON bodies through DefaultJsonRequest and parses each
 * reply into a GameAccountLoginResponse with fastjson. login and verify differ only in the
 * endpoint and in which credential goes into the body. Both go through post, which also adds the
 * device's custom id.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs an anti-addiction account in: again with the saved token (login), or with account and password (verify).
 */
public class LoginRequester extends DefaultJsonRequest<GameAccountLoginResponse> {

    public void login(String account, String token, ResultCallback3<GameAccountLoginResponse> callback) {
        post(UrlConstants.endpointOne, account, token, callback);
    }

    public void verify(String account, String password, ResultCallback3<GameAccountLoginResponse> callback) {
        post(UrlConstants.endpointTwo, account, password, callback);
    }

    private void post(String url, String account, String credential, ResultCallback3<GameAccountLoginResponse> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("account", account);
            body.put("credential", credential);
            body.put("deviceId", DeviceInfo5.getCustomId(AppCore.getApplication()));
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        postRequest(AppCore.getApplication(), url, body.toString(), callback);
    }

    @Override
    protected GameAccountLoginResponse parse(JSONObject response) {
        // The reply is turned back into text and mapped by field name, so a field missing from the
        // JSON keeps its default value.
        return JSON.parseObject(response.toString(), GameAccountLoginResponse.class);
    }
}
