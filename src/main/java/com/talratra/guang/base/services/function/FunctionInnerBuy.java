/*
 * Declares the purchase service contract, which keeps a user id alongside calls that list
 * products, start payment, verify orders and query VIP and order state. Each call answers
 * asynchronously through a ResultCallback for success and, where one is given, a Consumer for
 * errors.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.Consumer;
import unnamed.OrderStatus;
import unnamed.ProductItem;
import unnamed.ResultCallback;
import unnamed.VipInfo;

/**
 * In-app purchase: products, orders, payment and the VIP state bought with them.
 */
public interface FunctionInnerBuy {
    void setUserId(String userId);

    String getUserId();

    void fetchProductList(ResultCallback<JSONArray> callback, Consumer errorCallback);

    /**
     * Only this entry takes an activity and a numeric payType directly; the two methods below take
     * just the product and the callbacks.
     */
    void startPay(Activity activity, int payType, ProductItem productItem, ResultCallback<PayResult> callback, Consumer errorCallback);

    void payWithTopActivity(ProductItem productItem, ResultCallback<PayResult> callback, Consumer errorCallback);

    void purchaseProduct(ProductItem productItem, ResultCallback<PayResult> callback, Consumer errorCallback);

    /**
     * Only verifyOrder answers with a plain String. queryVipStatus below takes no error Consumer,
     * so its failures have no separate channel in this contract.
     */
    void verifyOrder(String token, ResultCallback<String> callback, Consumer errorCallback);

    void queryVipStatus(ResultCallback<VipInfo> callback);

    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> callback, Consumer errorCallback);

    void queryOrderList(ResultCallback<JSONArray> callback, Consumer errorCallback);

    void queryOrderListById(String orderId, ResultCallback<JSONArray> callback, Consumer errorCallback);

    /**
     * Carries only the order id, which is what queryOrderStatus and queryOrderListById take as
     * input.
     */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
