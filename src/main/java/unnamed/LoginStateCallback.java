/*
 * Each method reports one step or outcome of the login flow; success carries the server's response
 * and failure a message.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

/**
 * Tells the game how the anti-addiction login went.
 */
public interface LoginStateCallback {
    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFailed(String message);

    void onLogout();

    void onDismissed();

    void onGoLogin();

    void onLoginComplete();
}
