/*
 * AuthManager reads the errCode of onResp to spot a user cancel, and the profile in handle to
 * decide the outcome.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * Receives the result of a WeChat authorisation: the profile it produced, the user info, WeChat's raw answer.
 */
public interface AuthResultHandler {
    void handle(UserUpdateRequest profile);

    void onUserInfo(UserInfo info);

    void onResp(BaseResp resp);
}
