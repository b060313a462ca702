/*
 * Wraps the Alipay SDK for two flows, an authorization login and a payment. A login first checks
 * the user held by UserApi. A VIP user is answered at once with the stored Alipay user id.
 * Otherwise a throttled config request fetches an order string, which is normalized, may get a
 * suffix, and is passed to AuthTask.authV2 on a pool thread. The auth result is parsed on the main
 * thread and, on success, sent through apiClient to the backend before the listener gets the auth
 * code. Payment runs PayTask.payV2 on the pool and reports success or a numeric failure code, with
 * steps logged as events sent through AppCore.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayManager extends AbstractSdkBase implements SocialAuthService {

    /**
     * Tag for the log line written when requestOrderInfo drops a repeated request.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Assigned only in setApplication and used for the config fetch, the backend call after auth
     * and the report of payment results, so setApplication must run before those flows.
     */
    private ApiRequest apiClient;

    @Override
    public void requestLogin(final Activity activity, final boolean fullscreen,
                             final LoginCallback3 onPayListener) {
        // A VIP user skips the SDK: a successful auth event is sent with the stored Alipay user id
        // in the authCode slot, and the listener gets a KeyedValue keyed by that id.
        UserApi userApi = ServiceLocator.get(UserApi.class);
        if (userApi.isVip()) {
            sendAuthLog(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    userApi.getUserInfo().getAliUserId(), null);
            KeyedValue keyValue = new KeyedValue();
            keyValue.setKey(userApi.getUserInfo().getAliUserId());
            onPayListener.onEvent(keyValue);
            return;
        }

        // Non-VIP users go through the config request and SDK auth, so the listener is answered
        // asynchronously.
        requestOrderInfo(activity, fullscreen, onPayListener);
    }

    @Override
    public void requestShare(final Activity activity, final String sOrder,
                             final String userId, final PayCallback2 onPayListener) {
        // payV2 blocks until the SDK returns, so it runs on the pool; userId is only used later,
        // when a failed result is reported.
        AdExecutorPool.execute(() -> doAlipayPay(activity, sOrder, onPayListener, userId));

    }

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        apiClient = new ApiRequest(getContext());
    }

    /**
     * Time in milliseconds of the last request that was let through; 0 means none yet.
     */
    private long lastRequestTime = 0L;

    /**
     * 统一失败处理：通知回调并上报状态
     */
    private void reportFailure(String message, LoginCallback3 onPayListener) {
        // The listener is told first, then a status event with 3, the value this class sends on
        // every failure path.
        onPayListener.onMessage(message);
        sendStatusLog(3, message, null, null);
    }

    /**
     * 请求订单信息，1 秒内的重复请求会被忽略
     */
    private void requestOrderInfo(final Activity activity, final boolean fullscreen, final LoginCallback3 onPayListener) {
        long currentTime = System.currentTimeMillis();

        // Example: a first call at t=5000 passes because lastRequestTime is 0; a call at 5600 is
        // dropped (600 < 1000) with no listener callback at all; a call at 6000 passes.
        if (lastRequestTime != 0 && currentTime - lastRequestTime < 1000) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Set as the request is sent, so the window counts from sending, whether the request then
        // succeeds or fails.
        lastRequestTime = currentTime;

        apiClient.fetchConfig(
                response -> handleOrderInfo(fullscreen, activity, onPayListener, response),
                error -> onOrderInfoError(onPayListener, error)
        );
    }

    /**
     * 订单信息请求失败
     */
    private void onOrderInfoError(LoginCallback3 onPayListener, VolleyError error) {
        reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), onPayListener);
    }

    /**
     * 处理订单信息响应
     */
    private void handleOrderInfo(boolean fullscreen, Activity activity, LoginCallback3 onPayListener, JSONObject jsonObject) {
        try {
            // A missing response or a missing order field is reported as failure without calling
            // the SDK.
            if (jsonObject == null || !jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), onPayListener);
                return;
            }

            String orderInfo = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Normalized before the contains check, so the check and the suffix apply to the final
            // form.
            orderInfo = UrlNormalizer.normalize(orderInfo);

            String suffix = "";
            // A suffix is added only when the marker is absent; which one depends on fullscreen,
            // and a string that already has the marker is left unchanged.
            if (!orderInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (fullscreen) {
                    suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            orderInfo = orderInfo + suffix;

            runAuthAsync(activity, orderInfo, onPayListener);

        } catch (JSONException e) {
            // A JSON error while reading the field is reported the same way as a missing field.
            e.printStackTrace();
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), onPayListener);
        }
    }

    private void runAuthAsync(final Activity activity, final String orderInfo, final LoginCallback3 onPayListener) {
        // authV2 blocks, so it runs on the pool thread rather than the caller's.
        AdExecutorPool.execute(() -> doAlipayAuth(activity, orderInfo, onPayListener));
    }

    private void doAlipayAuth(final Activity activity, final String orderInfo, final LoginCallback3 onPayListener) {
        try {
            // Probes for a class by name; if it is absent, the catch branch posts a failure to the
            // main thread and the SDK is never called.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches send status 1; only the message depends on what canOpenUrl returns.
            if (AppUtils2.canOpenUrl(activity.getApplicationContext())) {
                sendStatusLog(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                sendStatusLog(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            AuthTask authTask = new AuthTask(activity);
            // The true argument asks the SDK to show its loading indicator.
            Map<String, String> authResult = authTask.authV2(orderInfo, true);

            // Parsing the result and every listener callback run on the main thread.
            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    AuthResultParser authResultParser = new AuthResultParser(authResult, true);
                    String resultStatus = authResultParser.getResultStatus();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);

                    // Only a status equal to the success value goes on to the backend call; any
                    // other status, including null, takes the else branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        String alipayUserId = authResultParser.getUserId();
                        String authCode = authResultParser.getAuthCode();
                        // Status 2 marks a successful SDK auth and is sent before the backend
                        // request starts.
                        AlipayManager.sendStatusInfo(AlipayManager.this, 2,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), authCode, alipayUserId);
                        // 获取后台 token
                        AlipayManager.getApiClient(AlipayManager.this).postParams(alipayUserId, authCode,
                                object -> handleSuccess(authCode, onPayListener, alipayUserId, object),
                                error -> handleError(onPayListener, authCode, alipayUserId, error));
                    } else {
                        // 该笔交易没有成功, 则为失败
                        String logMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                resultStatus, authResultParser.getSign());
                        // The listener sees a fixed prefix plus the raw status, while the
                        // formatted text carrying the status and sign goes only to the status
                        // event.
                        onPayListener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        AlipayManager.sendStatusInfo(AlipayManager.this, 3, logMsg, null, null);
                    }
                }

                // Backend failure: one text built from the Volley error goes to the log, the
                // listener and an auth event marked false.
                private void handleError(LoginCallback3 onPayListener, String authCode, String alipayUserId, VolleyError error) {
                    String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
                    onPayListener.onMessage(errMsg);
                    AlipayManager.sendAuthInfo(AlipayManager.this, false, errMsg, authCode, alipayUserId);
                }

                private void handleSuccess(String authCode, LoginCallback3 onPayListener, String alipayUserId, JSONObject object) {
                    // The auth code, not anything in the backend response, is stored as the token
                    // and handed to the listener; object is never read.
                    ServiceLocator.get(UserApi.class).setToken(authCode);
                    KeyedValue keyValue = new KeyedValue();
                    keyValue.setKey(authCode);
                    onPayListener.onEvent(keyValue);
                    String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg);
                    AlipayManager.sendAuthInfo(AlipayManager.this, true, logMsg, authCode, alipayUserId);
                }
            });
        } catch (ClassNotFoundException e) {
            // Posted so the listener is called on the main thread, as on the result path.
            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    onPayListener.onMessage(msg);
                    AlipayManager.sendStatusInfo(AlipayManager.this, 3, msg, null, null);
                }
            });
        }
    }

    /**
     * 发起支付
     */
    private void doAlipayPay(final Activity activity, final String sOrder,
                             final PayCallback2 onPayListener, final String alipayUserId) {
        try {
            // Same class probe as the auth flow, but here the 501 failure in the catch is called
            // on the pool thread rather than posted.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask alipay = new PayTask(activity);
            // Returns a map of result fields; true again shows the SDK loading indicator.
            Map<String, String> result = alipay.payV2(sOrder, true);

            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String message = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            onPayListener.onSuccess();
                        } else {
                            try {
                                // A non-success status is passed as a numeric code, e.g. "123"
                                // becomes 123; a null or non-numeric status fails parsing and
                                // gives 500 with a fixed message.
                                int innerErrCode = Integer.parseInt(resultStatus);
                                onPayListener.onFailure(innerErrCode, message);
                            } catch (Exception e) {
                                onPayListener.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // Runs after the listener has been answered; any exception from
                            // reporting the raw result is swallowed so it cannot affect the
                            // callback.
                            try {
                                AlipayManager.updateAuthInfo(AlipayManager.this,
                                        result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), alipayUserId);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // A null result map gives code 502.
                        onPayListener.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
        } catch (ClassNotFoundException e) {
            onPayListener.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 供内部类调用 storeAuthResult
     */
    public static void updateAuthInfo(AlipayManager manager, String pmt, String alipayUserId) {
        // Static bridge so the anonymous Runnable in doAlipayPay can reach the private method.
        manager.storeAuthResult(pmt, alipayUserId);
    }

    /**
     * 解析支付结果，状态不匹配时提交给后台
     */
    private void storeAuthResult(String pmt, String alipayUserId) {
        // An empty or null value is ignored; otherwise a nested status is read and only a value
        // other than the expected one sends the raw string and user id to apiClient.reportEvent.
        if (!TextUtils.isEmpty(pmt)) {
            try {
                JSONObject obj = new JSONObject(pmt);
                String status = obj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                    apiClient.reportEvent(pmt, alipayUserId);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key only prints the stack trace; nothing is
                // reported.
                e.printStackTrace();
            }
        }
    }

    /**
     * Static bridge, like updateAuthInfo, for the anonymous Runnables.
     */
    public static void sendAuthInfo(AlipayManager manager, boolean result, String message, String authCode, String alipayUserID) {
        manager.sendAuthLog(result, message, authCode, alipayUserID);
    }

    /**
     * Static bridge to sendStatusLog for the anonymous Runnables.
     */
    public static void sendStatusInfo(AlipayManager manager, int start, String message, String authCode, String alipayUserID) {
        manager.sendStatusLog(start, message, authCode, alipayUserID);
    }

    /**
     * 发送授权日志
     */
    private void sendAuthLog(boolean result, String message, String authCode, String alipayUserID) {
        // Result and message are always put; authCode and the user id only when non-empty. A
        // JSONException still sends the partly filled object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
            if (!TextUtils.isEmpty(alipayUserID)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * 发送授权状态日志
     */
    private void sendStatusLog(int start, String message, String authCode, String alipayUserID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), start);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // Status events carry one constant field that auth events do not.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
            if (!TextUtils.isEmpty(alipayUserID)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Lets the anonymous Runnable in doAlipayAuth reach the private apiClient.
     */
    public static ApiRequest getApiClient(AlipayManager manager) {
        return manager.apiClient;
    }

    @Override
    public void openWebPage(Context   context, String url) {
        Uri uri = Uri.parse(url);
        // The action string comes from StringDecoder; FLAG_ACTIVITY_NEW_TASK is needed because
        // context may not be an Activity.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
