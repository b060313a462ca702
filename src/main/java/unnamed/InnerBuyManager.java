/*
 * Implements the in-app purchase functions against a backend reached through ApiClient, keeping
 * membership state (expiry time, verified token, last check time, bound identity) both in fields
 * and in MMKV stores opened through CrashReporter. The constructor loads that state,
 * queryVipStatus answers from it when it can and otherwise asks the server and writes the reply
 * back, and verifyOrder and purchaseProduct update the token or reset the check time. startPay
 * hands the server reply to PayResponseListener, whose ProductCallback or OrderCallback later use
 * the static accessors here to persist the new expiry and report the outcome. Results reach
 * callers through ResultCallback or the error Consumer, directly when input checks or cached state
 * decide, otherwise from Volley listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * Store that persistExpireTime writes and clearOrderCache wipes completely.
     */
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String boundUserIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which persistExpireTime records the current buildUserId value next to the expiry.
     */
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set from outside through setUserId and sent with purchase, pay and product-list requests;
     * null until set.
     */
    private String userId;
    /**
     * A positive value lets queryVipStatus answer from memory without a request; 0 means no expiry
     * is known.
     */
    private long expireTime;
    /**
     * Time in milliseconds of the last successful status request, or 0; purchaseProduct resets it
     * to 0 so the next status query goes to the server.
     */
    private long lastCheckTime;
    private Application application;
    private ApiClient apiClient;
    private String token;
    /**
     * Identity the cached state was saved for; queryVipStatus compares it with buildUserId to
     * detect a device or account change.
     */
    private String boundUserId;

    public InnerBuyManager(Application application) {
        this.application = application;
        apiClient = new ApiClient(application);
        // Restores cached state at construction; the defaults 0 and "" mean nothing is cached, so
        // the first status query will hit the server.
        MMKV mmkv = CrashReporter.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastCheckTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        token = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        boundUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Updates the field and the store together, and stores the current identity so later checks
     * can tell whose expiry this is.
     */
    private void persistExpireTime(long expireTime) {
        this.expireTime = expireTime;
        MMKV mmkv = CrashReporter.getInstance().openStore(cacheName);
        mmkv.encode(expireTimeKey, expireTime);
        mmkv.encode(userIdKey, buildUserId());
    }

    /**
     * Packs the four values into one JSON object; a JSONException only prints a stack trace and
     * the partly filled object is still reported.
     */
    private void reportOrderEvent(String token, int type, int result, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(BuildFlavor.class).report(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    /**
     * Concatenates a device info field, the account id and a config value, so any change in one of
     * them, such as switching accounts, gives a different string.
     */
    private String buildUserId() {
        return DeviceInfoHelper.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppCore.getAccountId() + AppCore.getConfig().getValue();
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void verifyOrder(final String token, final ResultCallback<String> callback, Consumer errorCallback) {
        // An empty token fails with code -1 and no request; only this branch tolerates a null
        // errorCallback.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // Once a token has been verified and stored, no request is made: the same token succeeds
        // again and any other fails with code 2, the same code the server's status 2 produces.
        if (!TextUtils.isEmpty(this.token)) {
            if (this.token.equals(token)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.accept(new NetErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        apiClient.postRequiredString(token, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Status 1 accepts the token, 2 and 3 are passed through as error codes, and
                // anything else, including a missing field read as 0, becomes code 0.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        // Kept in memory and in the store so later calls return early at the
                        // cached-token check above.
                        setToken(InnerBuyManager.this, token);
                        MMKV mmkv = CrashReporter.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.accept(new NetErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.accept(new NetErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.accept(new NetErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures always use code 500 with Volley's message, which may be null.
                errorCallback.accept(new NetErrorInfo(500, error.getMessage()));
            }
        });
    }

    @Override
    public void purchaseProduct(ProductItem productItem, final ResultCallback<PayResult> callback, final Consumer errorCallback) {
        // Fails with code -1 without any request unless a specific package is installed on the
        // device.
        if (!AppUtils2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Sends the user id and product id with a fixed type value of 2.
        apiClient.postWithIntParam(userId, productItem.getProductId(), 2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                String encryptedUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Resetting the check time makes the next queryVipStatus skip its recent-check
                // shortcut, so the purchase result is fetched from the server rather than reusing
                // the earlier non-member answer.
                setLastCheckTime(InnerBuyManager.this, 0);
                try {
                    // The URL from the response must pass TextCodec before opening; an exception
                    // while decoding, opening or delivering the result is caught and reported as
                    // code -1.
                    String decryptedUrl = TextCodec.decodeText(encryptedUrl);
                    ServiceLocator.get(SocialAuthService.class).openWebPage(AppCore.getContext(), decryptedUrl);
                    PayResult result = new PayResult();
                    result.setOrderId(orderData);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, error -> errorCallback.accept(NetErrorInfo.fromVolleyError(error)));
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void queryVipStatus(final ResultCallback<VipInfo> callback) {
        // The cached state was stored for another device or account; start over.
        if (!TextUtils.isEmpty(boundUserId) && !buildUserId().equals(boundUserId)) {
            // Wipes the whole store and resets the in-memory state, so the checks below fall
            // through to a server request.
            clearOrderCache();
            expireTime = 0;
            token = "";
            lastCheckTime = 0;
        }
        // Any positive expiry is returned as is; it is not compared with the current time here.
        if (expireTime > 0) {
            VipInfo status = new VipInfo();
            status.setExpireTime(expireTime);
            status.setToken(token);
            callback.onSuccess(status);
            return;
        }
        // With no expiry known, a check still within the window Clock.isWithin accepts reuses the
        // last answer instead of sending another request.
        if (lastCheckTime > 0 && Clock.isWithin(System.currentTimeMillis(), lastCheckTime)) {
            VipInfo status = new VipInfo();
            status.setExpireTime(expireTime);
            status.setToken(token);
            callback.onSuccess(status);
            return;
        }
        apiClient.postWithoutParams(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String newToken = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long newExpireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A token equal to one particular server value is treated as no token and kept as
                // "".
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(newToken)) {
                    newToken = "";
                }
                VipInfo status = new VipInfo();
                status.setExpireTime(newExpireTime);
                status.setToken(newToken);
                // Fields are updated first, then the same values are persisted together with the
                // current identity so the constructor can restore them later.
                setExpireTime(InnerBuyManager.this, newExpireTime);
                setToken(InnerBuyManager.this, newToken);
                setLastCheckTime(InnerBuyManager.this, System.currentTimeMillis());
                MMKV mmkv = CrashReporter.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newExpireTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newToken);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getLastCheckTime(InnerBuyManager.this));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), userIdOf(InnerBuyManager.this));
                callback.onSuccess(status);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is delivered as success with no expiry and no token, so callers
                // cannot tell it from a non-member answer; lastCheckTime stays unchanged, so the
                // next call tries the server again.
                VipInfo status = new VipInfo();
                status.setExpireTime(0);
                status.setToken("");
                callback.onSuccess(status);
            }
        });
    }

    private void clearOrderCache() {
        CrashReporter.getInstance().openStore(cacheName).clearAll();
    }

    /**
     * These static accessors give the anonymous listeners, PayResponseListener and its callbacks
     * access to private state; each setter returns the value it assigned.
     */
    public static long setExpireTime(InnerBuyManager manager, long expireTime) {
        return manager.expireTime = expireTime;
    }

    public static long setLastCheckTime(InnerBuyManager manager, long lastCheckTime) {
        return manager.lastCheckTime = lastCheckTime;
    }

    public static long getLastCheckTime(InnerBuyManager manager) {
        return manager.lastCheckTime;
    }

    public static String setToken(InnerBuyManager manager, String token) {
        return manager.token = token;
    }

    public static String userIdOf(InnerBuyManager manager) {
        return manager.buildUserId();
    }

    public static Application getApplication(InnerBuyManager manager) {
        return manager.application;
    }

    public static void saveExpireTime(InnerBuyManager manager, long newExpireTime) {
        manager.persistExpireTime(newExpireTime);
    }

    public static void reportPurchase(InnerBuyManager manager, String token, int type, int result, String message) {
        manager.reportOrderEvent(token, type, result, message);
    }

    @Override
    public void queryOrderList(ResultCallback<JSONArray> callback, Consumer errorCallback) {
        // A null order id asks for the full order list.
        queryOrderListById(null, callback, errorCallback);
    }

    @Override
    public void queryOrderStatus(String orderId, final ResultCallback<OrderStatus> callback, final Consumer errorCallback) {
        apiClient.postNullableParam(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is mapped onto OrderStatus with fastjson; a null result becomes
                // code -1.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    callback.onSuccess(orderStatus);
                } else {
                    errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.accept(NetErrorInfo.fromVolleyError(error));
            }
        });
    }

    @Override
    public void startPay(Activity activity, int payType, ProductItem productItem, ResultCallback<PayResult> callback, Consumer errorCallback) {
        // Only types 0, 1 and 2 are accepted; anything else fails with code -1 before any request.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Type 0 is handled the same way as type 1.
        if (payType == 0) {
            payType = 1;
        }
        // PayResponseListener continues the flow with the mapped type, so it only ever sees 1 or
        // 2.
        apiClient.postWithFiveParams(userId, productItem.getProductId(), productItem.getProductName(), payType, productItem.getPrice(), new PayResponseListener(this, errorCallback, payType, callback, activity), error -> {
            NetErrorInfo apiError = NetErrorInfo.fromVolleyError(error);
            // Errors are logged with their code before being forwarded.
            AdReportLogger.logCodeEvent(apiError.getErrorCode3(), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiError.getMessage());
            errorCallback.accept(apiError);
        });
    }

    @Override
    public void fetchProductList(final ResultCallback<JSONArray> callback, final Consumer errorCallback) {
        apiClient.postOptionalParam(userId, response -> {
            // The list is read from one array field; a missing or non-array value becomes code -1.
            JSONArray subscriptions = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (subscriptions != null) {
                callback.onSuccess(subscriptions);
            } else {
                errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> errorCallback.accept(NetErrorInfo.fromVolleyError(error)));
    }

    @Override
    public void payWithTopActivity(ProductItem productItem, ResultCallback<PayResult> callback, Consumer errorCallback) {
        // Always pays with type 1, using the activity currently on top.
        startPay(ActivityUtils.getTopActivity(), 1, productItem, callback, errorCallback);
    }

    @Override
    public void queryOrderListById(String orderId, final ResultCallback<JSONArray> callback, final Consumer errorCallback) {
        apiClient.postOptionalString(orderId, response -> {
            // A missing or non-array orders field becomes code -1, as with the product list.
            JSONArray orders = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (orders != null) {
                callback.onSuccess(orders);
            } else {
                errorCallback.accept(new NetErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> errorCallback.accept(NetErrorInfo.fromVolleyError(error)));
    }
}
