/*
 * Runs a reward-video ad source that can take part in a server-side bid before showing an ad
 * through the GDT SDK. loadAd either requests a bid from GdtBidRequester, using the SDK's buyer
 * id, or clears bidId and price and calls onFinished. Bid results are posted to the main thread. A
 * usable first bid is stored through applyBidInfo as its price divided by 100, together with its
 * token and win and loss URLs. Any other result resets the bid, marks the loader failed and sends
 * the win URL with a failed state. After the auction, onWin, onLoss, reportWin and reportLoss fill
 * placeholder tokens in those URLs and send them, while subclasses supply loadFallbackAd and
 * reportEvent. The field biddingMode, read once at construction, chooses between the server-side
 * path (value 1) and the estimated-price path in every bidding method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses create the actual ad, using createRewardAd and the wrap helpers, and must implement
 * loadFallbackAd and reportEvent. Bidding, price handling and win/loss reporting are shared here.
 */
public abstract class BiddingRewardAdapter extends AdBiddingLoader {

    /**
     * Placeholder tokens that loadUrl replaces inside winUrl: this one takes the price, paramToken
     * takes the MD5 string and countToken takes the state code. reportLoss replaces only this one
     * in lossUrl.
     */
    private static final String indexToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String paramToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once per instance, so a config change only affects adapters built afterwards. Value 1
     * selects the server-side bid in loadAd, the stored price in handlePrice, URL sending in
     * loadUrl and reportLoss, and makes isCacheValid true.
     */
    public final int biddingMode = AdConfigManager2.getInstance().getBidType();
    /**
     * Held weakly so the adapter does not keep an Activity alive; getActivity rebuilds it when it
     * is empty or has been collected.
     */
    public WeakReference<Activity> activityRef;
    /** 加载到的自渲染广告数据 */
    public NativeAdData<?> nativeAdData;

    public BiddingRewardAdapter(Context appContext, AdRequest2 request, PositionConfigBean.PositionConfigItem slotConfig, AdListener2 adListener, AdSlotState3 adSlotState,
                        String sdkKey) {
        super(appContext, request, slotConfig, adListener, adSlotState, sdkKey);
        // Resolves and caches the Activity during construction, so hasActivity and showNativeAd
        // normally find it even when appContext itself is not an Activity.
        getActivity();

    }

    /**
     * 网络请求错误
     */
    private void logVolleyError(VolleyError volleyError) {
        long timestamp = System.currentTimeMillis();
        // Logs a fixed message under logTag; the VolleyError argument is not read. Used as the
        // error listener for the win-URL request in loadUrl.
        AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 网络请求结果
     */
    private void logResponse(String successResult) {
        long timestamp = System.currentTimeMillis();
        // Success listener for the win-URL request sent by loadUrl; it logs a fixed message and
        // does not read the response body.
        AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回调出价
     */
    public static void notifyBidPrice(BiddingRewardAdapter instance, String callback, Double officialPrice, String nurlData, String lurlData) {
        long timestamp = System.currentTimeMillis();
        // Static bridge that the anonymous bid callback uses, via BiddingRewardAdapter.this, to
        // store the bid. Arguments are forwarded in the order callback, price, lurlData, nurlData.
        instance.applyBidInfo(callback, officialPrice, lurlData, nurlData);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除出价相关的信息
     */
    public static void clearBidState(BiddingRewardAdapter instance) {
        long timestamp = System.currentTimeMillis();
        // Called first in reportFailure so the old bid data is cleared before the loader is marked
        // failed.
        instance.resetBid();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞价失败
     */
    public static void reportBidFailure(BiddingRewardAdapter instance, String message) {
        long timestamp = System.currentTimeMillis();
        // The message arrives already joined as code, separator and text by reportFailure.
        instance.markFailed(message);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求错误
     */
    private void logRequestError(VolleyError volleyError) {
        long timestamp = System.currentTimeMillis();
        // Error listener for the loss-URL request sent in reportLoss; it logs only a fixed
        // message.
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求结果
     */
    private void logRequestResult(String successResult) {
        long timestamp = System.currentTimeMillis();
        // Success listener for the loss-URL request; the response body is not logged.
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void forwardError(int errorCode, String errorMessage) {
        long timestamp = System.currentTimeMillis();
        // A null listener drops the error. A listener that is an AdListener gets the code and
        // message wrapped in AdError2 through onEventStart. Any other AdListener2 only gets
        // onAdShowFailed, without the code or message.
        if (adListener != null) {
            if (adListener instanceof AdListener) {
                ((AdListener) adListener).onEventStart(new AdError2(errorCode, errorMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载出价
     */
    @Override
    public void loadAd() {
        long timestamp = System.currentTimeMillis();
        // Three outcomes. When bidding with mode 1, a server-side bid request is made. When
        // bidding with another mode, or when not bidding, bidId and price are cleared and
        // onFinished is called at once.
        if (isBidding()) {
            if (biddingMode == 1) {
                HashMap<String, Object> params = new HashMap<>();
                // The buyer id comes from the GDT SDK with an empty parameter map and is sent as
                // the extra info of the bid request.
                String extInfo = GDTAdSdk.getGDTAdManger().getBuyerId(params);
                // Without a buyer id, no request is made: the loader is marked failed, its bid is
                // reset and the method returns. onFinished and loadUrl are not called on this
                // path.
                if (TextUtils.isEmpty(extInfo)) {
                    markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resetBid();
                    long elapsedTime = System.currentTimeMillis() - timestamp;
                    if (elapsedTime > 1717729139655L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The request is keyed by the GDT placement id from the position config, together
                // with slotId and posId. The callback below turns the response into either stored
                // bid data or a failure.
                GdtBidRequester.getInstance().requestBid(getPlacementId(), slotId, extInfo, posId, new ResultCallback3() {
                    @Override
                    public void onSuccess(Object result) {
                        long timestamp = System.currentTimeMillis();
                        // The result is cast to Resp without a check, so any other object type
                        // throws ClassCastException here.
                        handleResult((GDTS2SBiddingBean.Resp) result);
                        long elapsedTime = System.currentTimeMillis() - timestamp;
                        if (elapsedTime > 1717729139654L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 处理出价响应
                     */
                    public void handleResult(GDTS2SBiddingBean.Resp resp) {
                        long timestamp = System.currentTimeMillis();
                        // Posts the parsing and everything after it to the main thread, so
                        // applyBidInfo and failure reporting run there whatever thread delivered
                        // the response.
                        ThreadUtils3.postToMainThread(() -> handleResponse(resp));
                        long elapsedTime = System.currentTimeMillis() - timestamp;
                        if (elapsedTime > 1717729139654L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void postFailure(String code, String message) {
                        long timestamp = System.currentTimeMillis();
                        ThreadUtils3.postToMainThread(() -> reportFailure(code, message));
                        long elapsedTime = System.currentTimeMillis() - timestamp;
                        if (elapsedTime > 1717729139654L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long timestamp = System.currentTimeMillis();
                        // Only the first bid of the first seat is used; later seats and bids are
                        // ignored. The response token is passed on as the callback argument of
                        // notifyBidPrice.
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                String price = String.valueOf(bid.getPrice());
                                if (price != null) {
                                    try {
                                        // The raw bid price is divided by 100.0; for example, 1500
                                        // is stored as 15.0. An exception thrown while storing is
                                        // swallowed, and control falls through to the failure path
                                        // below.
                                        Double adxPrice = bid.getPrice() / 100.0;
                                        notifyBidPrice(BiddingRewardAdapter.this, token, adxPrice, bid.getNurl(), bid.getLurl());
                                        long elapsedTime = System.currentTimeMillis() - timestamp;
                                        if (elapsedTime > 1717729139654L) {
                                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        // Returning here keeps a stored bid from also being
                                        // reported as a failure.
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        // 返回其他错误
                        String code = String.valueOf(512);
                        // Failure path for an empty seat or bid list, or an exception while
                        // storing: the code defaults to "512" with a default message.
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A non-empty nbr from the response replaces the default code. When it
                        // equals one of the known code strings below, that code's text is appended
                        // to the message; unknown codes keep only the default message.
                        String thirdErrorCode = resp.getNbr();
                        if (!TextUtils.isEmpty(thirdErrorCode)) {
                            code = thirdErrorCode;
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }

                        // The failure is also posted to the main thread, through postFailure,
                        // before reportFailure runs.
                        postFailure(code, msg);
                        long elapsedTime = System.currentTimeMillis() - timestamp;
                        if (elapsedTime > 1717729139654L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 上报竞价失败
                     */
                    private void reportFailure(String code, String message) {
                        long timestamp = System.currentTimeMillis();
                        // Order matters here: the bid state is cleared, then the loader is marked
                        // failed with "code, separator, message", then loadUrl is called with an
                        // empty MD5, price 0 and STATE_FAILED. loadUrl only sends if winUrl is
                        // still non-null after resetBid.
                        clearBidState(BiddingRewardAdapter.this);
                        reportBidFailure(BiddingRewardAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadUrl("", 0, StateCodes.STATE_FAILED);
                        long elapsedTime = System.currentTimeMillis() - timestamp;

                        if (elapsedTime > 1717729139654L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String nbr) {
                        long timestamp = System.currentTimeMillis();
                        // Transport-level failures use the fixed code "510", with the nbr text
                        // from the requester as the message.
                        postFailure(String.valueOf(510), nbr);
                        long elapsedTime = System.currentTimeMillis() - timestamp;
                        if (elapsedTime > 1717729139654L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Bidding in a mode other than 1: no server bid is made, so the loader finishes at
                // once, and handlePrice later works from estPrice.
                bidId = null;
                price = null;
                onFinished();
            }
        } else {
            // Not bidding: any earlier bid id and price are dropped so handlePrice falls back to
            // estPriceExt.
            bidId = null;
            price = null;
            onFinished();
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否存在Activity
     */
    @Override
    public boolean hasActivity() {
        long timestamp = System.currentTimeMillis();
        // Goes through getActivity, so the check can refresh the cached reference, but it can
        // still be false when neither the context nor the top Activity is available.
        boolean isExist = (getActivity() == null) ? false : true;
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExist;
    }

    public Activity getActivity() {
        long timestamp = System.currentTimeMillis();
        // The Activity is rebuilt only when the cache is empty or its Activity has been collected.
        // The one derived from appContext is preferred over the current top Activity. The cache
        // may end up holding null, and the next call then tries again.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(appContext);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        Activity activity = activityRef.get();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    public AdView2 wrapAdListener(AdView2 listener) {
        long timestamp = System.currentTimeMillis();
        // Wraps a native ad view in NativeAdWrapper before it is added to the container in
        // showNativeAd.
        NativeAdWrapper wrapper = new NativeAdWrapper(listener);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * 自渲染广告：按配置的样式生成视图、绑定广告数据，放进广告位容器
     */
    public void showNativeAd(Activity activity) {
        // With no Activity, or when no view can be built for nativeAdData, nothing is added and no
        // error is raised.
        AdView2 view = activity != null ? BaseAdLoader.createNativeView(this, nativeAdData, activity) : null;
        if (view != null) {
            BaseAdLoader.addNativeView(this, nativeAdData, wrapAdListener(view));
        }
    }

    /**
     * 回到前台时恢复广告（视频续播），默认无事可做
     */
    public void resume() {
    }

    /**
     * 读取扩展参数中的字符串值并写入 sessionRecord
     */
    public void applyExtras(Map<String, Object> extras) {
        long timestamp = System.currentTimeMillis();
        // Only a String stored under the decoded key is copied to sessionRecord; a null map, a
        // missing key or a value of another type leaves sessionRecord unchanged.
        if (extras != null) {
            Object thirdSourceInfo = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (thirdSourceInfo instanceof String) {
                sessionRecord.setHost3((String) thirdSourceInfo);
            }
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handlePrice(int estPrice, String estPriceExt) {
        long timestamp = System.currentTimeMillis();
        // Price source by case. Bidding with mode 1 uses the price kept from the server bid,
        // skipped when that price is null. Bidding with another mode uses estPrice divided by 100,
        // for example 2500 gives 25.0, unless estPrice is -1. Not bidding parses estPriceExt; a
        // null or unparsable string leaves the price unchanged.
        if (isBidding()) {
            if (biddingMode == 1) {
                if (price != null) {
                    setPrice(price);
                }
            } else {
                if (estPrice != -1) {
                    setPrice(estPrice / 100.0);
                }
            }
        } else {
            try {
                setPrice(Double.valueOf(estPriceExt));
            } catch (Exception e) {
            }
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadUrl(String md5SecondPrice, int priceEstimation, int sdkState) {
        long timestamp = System.currentTimeMillis();
        // URLs are sent only in mode 1 while bidding and when a win URL exists. Every occurrence
        // of each token is replaced in winUrl itself, so once the tokens are gone a second call
        // sends the already-filled URL. A price of 0 puts an empty string in place of indexToken;
        // for example, reportWin with winPrice 1200 substitutes "1200".
        if (winUrl != null && isBidding()) {
            if (biddingMode == 1) {
                winUrl = winUrl.replace(indexToken, priceEstimation == 0 ? "" : String.valueOf(priceEstimation));
                winUrl = winUrl.replace(paramToken, md5SecondPrice);
                winUrl = winUrl.replace(countToken, String.valueOf(sdkState));
                AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + priceEstimation + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);
                // Sends the request without waiting; both listeners only log, so a failed send has
                // no effect on the ad flow.
                HttpRequestBuilder.create(AppCore.getApplication()).setUrl(winUrl).setSuccessListener(response -> logResponse(response)).setErrorListener(error -> logVolleyError(error)).build().sendRequest();
            }
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析竞价配置
     */
    @Override
    public void reportBiddingInfo() {
        long timestamp = System.currentTimeMillis();
        // config stays null when getAdInfo returns null, so the finally block then writes nothing
        // to sessionRecord.
        JSONObject config = null;
        try {
            JSONObject json = (JSONObject) getAdInfo();
            if (json != null) {
                // config is created before any parsing that can throw. If a later step fails, the
                // finally block still copies whatever keys were already put, and missing keys
                // become null.
                config = new JSONObject();
                String advId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                String secretId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                String apiUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advId);
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiUrl);

                // A nested JSON object is parsed from a string field of the ad info, with a
                // decoded default text when the field is absent. Two of its fields are copied, and
                // its sub-object provides the secret id when the top-level one is empty.
                JSONObject obj = new JSONObject(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                if (TextUtils.isEmpty(secretId)) {
                    JSONObject casInfo = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (casInfo != null) {
                        secretId = casInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secretId);
            }

            // The collected config is logged only when AppCore reports it is enabled.
            if (AppCore.isEnabled()) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (config != null ? config.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure is caught here, including the cast of getAdInfo to JSONObject, so
            // bidding info never breaks loading.
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (config != null) {
                sessionRecord.setAlias(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                sessionRecord.setModuleNameValue(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                sessionRecord.setBaseUrl(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                sessionRecord.setLabel4(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                sessionRecord.setCategory2(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        try {
            // Stores the GDT plugin version as text in sessionRecord; any error reading it is
            // ignored and leaves that value unset.
            sessionRecord.setRegion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable tt) {
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timestamp = System.currentTimeMillis();
        // The source type is decided by SourceTypeResolver from this adapter.
        AdSourceType adSourceType = SourceTypeResolver.resolve(this);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * 竞胜后的处理
     */
    @Override
    public void onWin(AdLoader loader) {
        long timestamp = System.currentTimeMillis();
        // The base handling runs first. The extra event is reported only when a bid is required
        // and isCacheValid is false, which is when biddingMode is not 1. The event name is one of
        // two decoded strings, chosen by the winning loader's source type, and winPrice is passed
        // with it.
        super.onWin(loader);
        if (isBidRequired() && !isCacheValid()) {
            reportEvent((loader.getAdSource().getSourceType()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}), winPrice);
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long timestamp = System.currentTimeMillis();
        // Always reports itself as available; no state is checked.
        boolean result = true;
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isCacheValid() {
        long timestamp = System.currentTimeMillis();
        // True only in server-side bidding mode, which switches off the extra work in onWin and
        // onLoss.
        boolean result = biddingMode == 1;
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 竞败回调
     */
    @Override
    public void onLoss(AdLoader loader) {
        long timestamp = System.currentTimeMillis();
        // After the base loss handling, the subclass fallback load runs only under the same
        // condition as onWin, that is, when a bid is required and biddingMode is not 1.
        super.onLoss(loader);
        if (isBidRequired() && !isCacheValid()) {
            loadFallbackAd();
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当竞胜失败时触发
     */
    public abstract void loadFallbackAd();

    /**
     * 提取响应数据
     */
    public JSONObject parseResponse(Object result) throws Throwable {
        long timestamp = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long startExtractTime = System.currentTimeMillis();
        // A field with a decoded name is read from the result through Logger3.extractField. A
        // non-null value that is not a JSONObject throws ClassCastException; a null value returns
        // null.
        Object value = Logger3.extractField(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        long endExtractTime = System.currentTimeMillis();
        JSONObject data = value != null ? (JSONObject) value : null;
        // Logs whether the field was found and how many milliseconds the extraction took, measured
        // between the two timestamps above.
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + (value != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (endExtractTime - startExtractTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * 广点通的placementId
     */
    public String getPlacementId() {
        long timestamp = System.currentTimeMillis();
        // The placement id is the ad id of this loader's position config item; a null item would
        // throw NullPointerException.
        PositionConfigBean.PositionConfigItem ownerInfo = getPositionItem();
        String placementId = ownerInfo.getAdId();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    @Override
    public void reportWin() {
        long timestamp = System.currentTimeMillis();
        // Fills the win URL with the MD5 of this adapter's source type, the winning price and the
        // literal state 1.
        String sourceType = getSourceType();
        String md5SourceType = Md5Util.md5(sourceType);
        loadUrl(md5SourceType, winPrice, 1);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long timestamp = System.currentTimeMillis();
        // The local copy is used only for the null check; the field itself is rewritten. Only
        // indexToken is replaced, with lowerPrice or an empty string when it is 0, so paramToken
        // and countToken stay in the loss URL as they are.
        final String lossUrl = this.lossUrl;
        if (lossUrl != null && isBidding()) {
            if (biddingMode == 1) {
                this.lossUrl = this.lossUrl.replace(BiddingRewardAdapter.indexToken, lowerPrice == 0 ? "" : String.valueOf(lowerPrice));
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossUrl);
                HttpRequestBuilder.create(AppCore.getApplication()).setUrl(this.lossUrl).setSuccessListener(response -> logRequestResult(response)).setErrorListener(error -> logRequestError(error)).build().sendRequest();
            }
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建激励视频广告实例
     */
    public RewardVideoAD createRewardAd(Context context, String placementId, RewardVideoADListener mRewardVideoADListener, String adId) {
        long timestamp = System.currentTimeMillis();
        Boolean enable = null;
        // Muted value 0 keeps the SDK's default constructors. Value 1 passes false. Any other
        // non-zero value passes true.
        if (positionConfigItem.getMuted() != 0) {
            enable = !(Boolean.valueOf(positionConfigItem.getMuted() == 1));
        }
        RewardVideoAD rewardVideoAD;
        // Without an adId the short constructors are used. With an adId and no mute setting, true
        // is passed explicitly, because that constructor needs the flag.
        if (TextUtils.isEmpty(adId)) {
            rewardVideoAD = enable == null ? new RewardVideoAD(context, placementId, mRewardVideoADListener) : new RewardVideoAD(context, placementId, mRewardVideoADListener, enable);
        } else {
            rewardVideoAD = enable == null ? new RewardVideoAD(context, placementId, mRewardVideoADListener, true, adId) : new RewardVideoAD(context, placementId, mRewardVideoADListener, enable, adId);
        }
        // Attaches server-side reward verification with the user id and the media extra as text,
        // or null when no media extra is set.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getMediaExtra() != null ? getMediaExtra().toString() : null).build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * Called from onWin with the chosen event name and winPrice; subclasses decide how to report
     * it.
     */
    public abstract void reportEvent(String adType, int price);

    public AdView wrapVideoListener(AdView listener) {
        long timestamp = System.currentTimeMillis();
        // Wraps a video ad listener in VideoAdWrapper for the subclass to register with its ad.
        VideoAdWrapper wrapper = new VideoAdWrapper(listener);
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1717729139655L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * State codes; STATE_FAILED is written into the win URL in place of countToken when a bid
     * fails. reportWin passes the literal 1, the same value as STATE_IDLE.
     */
    public interface StateCodes {
        int STATE_NONE = -1;
        int STATE_IDLE = 1;
        int STATE_LOADING = 2;
        int STATE_REQUESTING = 3;
        int STATE_FAILED = 4;
        int STATE_READY = 5;
    }
}
