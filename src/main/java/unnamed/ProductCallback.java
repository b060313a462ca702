/*
 * Receives the outcome of a type-1 payment that PayResponseListener started through submitOrder
 * for one order id. Failure logs the code, forwards a NetErrorInfo and reports the event with that
 * code; success logs the order id, persists the listener's expiry, delivers a PayResult and
 * reports code 200 with an empty message.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class ProductCallback implements PayCallback {
    public final PayResponseListener listener;
    public final String orderId;

    public ProductCallback(PayResponseListener listener, String orderId) {
        this.listener = listener;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String message) {
        AdReportLogger.logCodeEvent(code, message);
        listener.errorCallback.accept(new NetErrorInfo(code, message));
        PayResponseListener outer = listener;
        InnerBuyManager.reportPurchase(outer.manager, orderId, outer.payType, code, message);
    }

    @Override
    public void onSuccess() {
        AdReportLogger.logMessage(orderId);
        // Persisting before calling successCallback means the manager already holds the new expiry
        // when the caller reacts to the success.
        InnerBuyManager.saveExpireTime(listener.manager, listener.expireTime);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        listener.successCallback.onSuccess(result);
        PayResponseListener outer = listener;
        InnerBuyManager.reportPurchase(outer.manager, orderId, outer.payType, 200, "");
    }
}
