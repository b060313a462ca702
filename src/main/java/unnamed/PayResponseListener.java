/*
 * Handles the server reply to startPay: it reads an order id, an action URL and an expiry, decodes
 * the URL with TextCodec and passes it to the payment service chosen by payType, with a callback
 * bound to this listener and the order id. The callbacks read manager, errorCallback,
 * successCallback, payType and expireTime from here, so expireTime is set before either service is
 * invoked.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONObject;

public class PayResponseListener implements Response.Listener<JSONObject> {
    public final InnerBuyManager manager;
    public final Consumer errorCallback;
    public final int payType;
    public final ResultCallback successCallback;
    public final Activity activity;
    /**
     * Filled in onResponse (0 if the field is missing) and later persisted by ProductCallback or
     * OrderCallback on success.
     */
    long expireTime;

    public PayResponseListener(InnerBuyManager manager, Consumer errorCallback, int payType, ResultCallback successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String actionUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            String actualActionUrl = TextCodec.decodeText(actionUrl);
            // Type 1 goes through ReportService.submitOrder with ProductCallback, type 2 through
            // SocialAuthService.requestShare with OrderCallback.
            if (payType == 1) {
                ServiceLocator.get(ReportService.class).submitOrder(InnerBuyManager.getApplication(manager), actualActionUrl, new ProductCallback(this, orderId));
            } else if (payType == 2) {
                ServiceLocator.get(SocialAuthService.class).requestShare(activity, actualActionUrl, orderId, new OrderCallback(this, orderId));
            }
        } catch (Exception e) {
            // A failure to decode the URL or start either service is logged and reported as code
            // -1.
            AdReportLogger.logCodeEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
