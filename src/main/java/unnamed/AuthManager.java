/*
 * Singleton entry point for logins. For Alipay it picks an Activity and hands it to
 * AlipayLoginHelper. For WeChat it asks the ReportService from ServiceLocator to start
 * authorisation and adapts the AuthResultHandler callbacks onto the caller's AuthListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * Starts third-party logins: Alipay authorisation, and the WeChat login through the WeChat service.
 */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void startAlipayAuth(Context context, AlipayAuthCallback callback) {
        // A context that is not an Activity, such as the application, falls back to the topmost
        // activity that ActivityUtils knows of.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        AlipayLoginHelper.login(activity, callback);
    }

    public void startLogin(Context context, AuthListener listener) {
        // The listener hears only from handle and from a user cancel in onResp; the user info
        // callback does nothing.
        ServiceLocator.get(ReportService.class).startAuth(context, 1, new AuthResultHandler() {
            @Override
            public void handle(UserUpdateRequest profile) {
                if (profile.isEmpty()) {
                    AuthResult result = new AuthResult();
                    result.trackId = profile.getUnionId();
                    listener.onSuccess(result);
                } else {
                    listener.onError(profile.getRegion());
                }
            }

            @Override
            public void onUserInfo(UserInfo info) {
            }

            @Override
            public void onResp(BaseResp resp) {
                // Only ERR_USER_CANCEL is forwarded here; any other errCode in onResp calls
                // nothing on the listener.
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel();
                }
            }
        });
    }
}
