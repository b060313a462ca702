/*
 * Sends payment orders, parsed from JSON, to WeChat from the top activity, and routes WeChat's
 * responses back. A payment result goes once to PayManager's pending callback and is then posted.
 * Profile results go to the login or auth handlers chosen by type, and each startAuth call adds to
 * those lists.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat service: pays orders through WeChat and hands WeChat's answers to the waiting callbacks.
 */
public class WxPayService extends AbstractSdkBase implements ReportService {
    private final List<AuthResultHandler> loginHandlers = new ArrayList<>();
    private final List<AuthResultHandler> authHandlers = new ArrayList<>();
    private AuthResultHandler authListener;

    @Override
    public void submitOrder(Context context, String order, PayCallback callback) {
        WxPayOrder wxPayOrder = JSON.parseObject(order, WxPayOrder.class);
        if (wxPayOrder == null) {
            // Code -1 with the raw order string reports that parsing produced no object.
            callback.onFailure(-1, order);
            return;
        }
        WxPayUtils.pay(ActivityUtils.getTopActivity(), wxPayOrder, callback);
    }

    @Override
    public void handleResponse(int errCode, BaseResp resp) {
        Pair<Integer, String> result = WxPayUtils.parseResult(resp);
        PayCallback callback = PayManager.getInstance().getCallback();
        if (callback != null) {
            // The callback is cleared before it runs, so a repeated response cannot reach it
            // twice.
            PayManager.getInstance().setCallback(null);
            // Code 0 means success; any other code passes its message to onFailure.
            if (result.first == 0) {
                callback.onSuccess();
            } else {
                callback.onFailure(result.first, result.second);
            }
        }
        // Posted even when no callback was waiting.
        WxPayUtils.postResult(result.first, result.second);
    }

    @Override
    public void setAuthListener(AuthResultHandler authListener) {
        this.authListener = authListener;
    }

    /**
     * Type 2 queues the handler for login and every other type queues it for auth; nothing is sent
     * to WeChat here.
     */
    @Override
    public void startAuth(Context context, int type, AuthResultHandler authListener) {
        (type == 2 ? loginHandlers : authHandlers).add(authListener);
    }

    @Override
    public void handleProfile(int type, UserUpdateRequest profileRecord) {
        // A new CompositeAuthHandler is built on every call over the shared lists, so it sees
        // every handler added since the last call.
        new CompositeAuthHandler(loginHandlers, authHandlers, authListener).getHandler(type).handle(profileRecord);
    }

    @Override
    public void report(Context context, String posId, AdShowRequest reportRequest) {
    }
}
