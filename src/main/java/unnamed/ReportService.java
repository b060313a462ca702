/*
 * Contract for reporting ad shows, running an authorization flow with a result handler, handling a
 * platform response or profile update by error code, and submitting orders with a payment
 * callback.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface ReportService extends AppContextProvider {
    void report(Context context, String posId, AdShowRequest reportRequest);

    void setAuthListener(AuthResultHandler authListener);

    void startAuth(Context context, int errCode, AuthResultHandler authListener);

    void handleResponse(int errCode, BaseResp resp);

    void handleProfile(int errCode, UserUpdateRequest profileRecord);

    void submitOrder(Context context, String order, PayCallback callback);

}
