/*
 * Runs an Alipay login. It fetches auth info through ApiRequester, decodes it and hands it to the
 * Alipay SDK's AuthTask. It then parses the SDK's result map with AuthResultParser and reports
 * success, cancel or error to the callback. Success needs the success result status, the success
 * sub-status, and a non-empty user ID and auth code, which are wrapped in an AlipayAuthBean. The
 * notify helpers make the callback optional.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayLoginHelper {
    private static final String STATUS_UNKNOWN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MEMO_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUB_STATUS_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUB_STATUS_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The auth info's byte key is not in the checkout: 0 leaves the bytes as the server sent them. */
    private static final int AUTH_INFO_KEY = 0;
    private static final String DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Issues the auth-info request with a response handler and an error handler. A network error
     * passes on the error's own message, which may be null. An exception thrown by the request
     * call itself is printed and then reported through onError.
     */
    public static void login(Activity activity, AlipayAuthCallback callback) {
        try {
            ApiRequester.getInstance().requestAlipayAuthInfo(response -> {
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A response without the data object is reported as an error instead of being
                // parsed further.
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String authInfo = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty auth info string stops here, before the SDK is invoked.
                if (TextUtils.isEmpty(authInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The auth info is Base64-decoded (flag 0 is Base64.DEFAULT), passed through
                // ByteDecoder with AUTH_INFO_KEY, read as UTF-8, and handed to authV2, which
                // returns the SDK's result as a key/value map.
                Map<String, String> authV2 = new AuthTask(activity).authV2(new String(ByteDecoder.decode(Base64.decode(authInfo, 0), AUTH_INFO_KEY), StandardCharsets.UTF_8), true);
                // Passing true turns on subAndUnquote's trimming of every field value the parser
                // extracts.
                AuthResultParser authResult = new AuthResultParser(authV2, true);
                String resultStatus = authResult.getResultStatus();
                // Both the result status and the sub-status must match. A success status with any
                // other sub-status falls through to the branches below.
                if (TextUtils.equals(resultStatus, STATUS_SUCCESS) && TextUtils.equals(authResult.getSubStatus(), SUB_STATUS_SUCCESS)) {
                    // Even when both statuses match, a missing user ID or auth code is reported as
                    // an error rather than as success.
                    if (TextUtils.isEmpty(authResult.getUserId()) || TextUtils.isEmpty(authResult.getAuthCode())) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    notifySuccess(callback, new AlipayAuthBean(authResult.getUserId(), authResult.getAuthCode()));
                } else if (TextUtils.equals(resultStatus, STATUS_CANCELLED)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, STATUS_FAILED)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getSubStatus(), SUB_STATUS_ERROR)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> notifyError(callback, volleyError.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify helper drops the event when the callback is null, so login may be called without
     * one.
     */
    private static void notifyError(AlipayAuthCallback alipayAuthCallback, String message) {
        if (alipayAuthCallback != null) {
            alipayAuthCallback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback alipayAuthCallback) {
        if (alipayAuthCallback != null) {
            alipayAuthCallback.onCancel();
        }
    }

    private static void notifySuccess(AlipayAuthCallback alipayAuthCallback, AlipayAuthBean alipayAuthBean) {
        if (alipayAuthCallback != null) {
            alipayAuthCallback.onSuccess(alipayAuthBean);
        }
    }
}
