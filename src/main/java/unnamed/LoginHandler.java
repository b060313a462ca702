/*
 * Declares a single login operation that takes a source string, a Context and a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginHandler {

    void login(String loginFrom, Context activity, LoginCallback callback);

}
