/*
 * A callback contract with separate success and error hooks, plus onLoginStyle, which names one of
 * two styles, WECHAT or ALIPAY.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * Result of a login started through a LoginHandler.
 */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WECHAT, ALIPAY
    }

    void onSuccess();

    void onLoginStyle(LOGIN_STYLE loginStyle);

    void onError();
}
