/*
 * A login callback whose three methods do nothing, for callers that need a LoginCallback but
 * ignore its events.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 空实现的登录回调
 */
public class EmptyLoginCallback implements LoginCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoginStyle(LOGIN_STYLE login_style) {
    }

    @Override
    public void onError() {

    }
}
