/*
 * Contract for an anti-addiction session. It is initialized with the application first, then logs
 * in, reports status, token and account, and toggles the restriction, auto-login, feature and
 * debug flags. getExitCallback returns whatever setExitCallback stored.
 */
package unnamed;

import android.app.Application;

/**
 * The anti-addiction session: login state, login flow, exit callback and switches.
 */
public interface SessionContract extends ActivityProvider {
    void initialize(Application application);

    boolean login(LoginStateCallback callback);

    void addListener(ActionCallback listener);

    int getLoginStatus();

    String getToken();

    String getUserName();

    String getAccountId();

    DownloadCallback getHelper();

    void setExitCallback(SdkConfigModel exitCallback);

    SdkConfigModel getExitCallback();

    boolean isRestricted();

    void setRestricted(boolean restricted);

    boolean isAutoLogin();

    void setAutoLogin(boolean autoLogin);

    boolean isFeatureEnabled();

    void setFeatureEnabled(boolean featureEnabled);

    void setAccountChecked(boolean accountChecked);

    void setDebugMode(boolean enable);
}
