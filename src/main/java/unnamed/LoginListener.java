/*
 * onSuccess carries the loaded UserInfo; onFail carries a message that explains the failure.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Told once the user info has been loaded, or could not be.
 */
public interface LoginListener {
    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
