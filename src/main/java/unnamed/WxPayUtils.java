/*
 * Helpers for WeChat Pay through the WeChat open SDK. pay checks that the installed WeChat
 * supports payment, stores the callback in PayManager, and sends a PayReq built from the order.
 * When sending fails or is unsupported, pay reports failure code 3 at once and clears the stored
 * callback. parseResult turns an SDK response into a result code and message, and postResult
 * publishes a code and message as a LaunchParams event on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtils {

    /**
     * Subscribers to LaunchParams on the default EventBus receive level and label.
     */
    public static void postResult(int index, String message) {
        LaunchParams events = new LaunchParams();
        events.level = index;
        events.label = message;
        EventBus.getDefault().post(events);
    }

    public static Pair<Integer, String> parseResult(BaseResp resp) {
        String statusCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        int type = resp.getType();
        // 0: success, 1: cancelled, 2: failed, 3: other
        int ret = 3;
        // Only payment responses are mapped; any other response type keeps code 3 and the initial
        // message.
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ret = 0;
                    statusCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ret = 1;
                    statusCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ret = 2;
                    statusCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // Covers all other error codes, such as auth-denied or send-failed; the SDK's
                    // errStr is used when present, else a fixed message.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        statusCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        statusCode = resp.errStr;
                    }
                    break;
            }
        }
        return Pair.create(ret, statusCode);
    }

    /**
     * 微信支付{@link PayReq} 字段说明<br />
     * appid 应用ID partnerid 商户号 prepayid 预支付交易会话ID package 扩展字段 noncestr 随机字符串<br />
     * timestamp 时间戳 sign 签名
     */
    public static void pay(Activity activity, WxPayOrder wxPayOrder, PayCallback callback) {
        // The API is created without signature checking, using the order's appId.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayOrder.appId, false);
        int supportApi = api.getWXAppSupportAPI();
        // Compares the installed WeChat's supported API level with the minimum the SDK requires
        // for payment.
        if (supportApi >= Build.PAY_SUPPORTED_SDK_INT) {
            // Registered before sendReq so the stored callback is already there when the payment
            // response arrives.
            PayManager.getInstance().setCallback(callback);
            PayReq request = new PayReq();
            request.appId = wxPayOrder.appId;
            request.partnerId = wxPayOrder.partnerId;
            request.prepayId = wxPayOrder.prepayId;
            request.packageValue = wxPayOrder.packageValue;
            request.nonceStr = wxPayOrder.nonceStr;
            request.timeStamp = wxPayOrder.timeStamp;
            request.sign = wxPayOrder.sign;
            // False means the request was not handed to WeChat; the callback then gets failure
            // code 3 and is cleared. The callback must be non-null on this path and the one below.
            boolean sendSuccess = api.sendReq(request);
            if (!sendSuccess) {
                PayManager.getInstance().getCallback().onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            callback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayManager.getInstance().setCallback(null);
            // Besides failing the callback, the unsupported case also shows a toast.
            DebugNavigator.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
