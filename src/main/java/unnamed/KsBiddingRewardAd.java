/*
 * Loads a Kuaishou reward ad either through server-side bidding or directly, and reports win and
 * loss outcomes to the bid's notice URLs. For server bidding, loadAd calls startBidding, which
 * gets a bid request token from KsAdSDK's load manager and sends it through BiddingAdSource. On
 * success, the first bid's price and win URL are written into a JSON bid response kept in
 * bidResponse, and buildSceneBuilder later attaches it to the KsScene, so bidding has to finish
 * before that scene is built. Failures are posted to the main thread and end the load through
 * dispatchRequest. reportWin and reportLoss fill placeholders in the stored notice URLs and send
 * an HTTP request whose result is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手激励广告加载器
 */
public abstract class KsBiddingRewardAd extends AdBiddingLoader {

    /**
     * JSON form of the rewritten Kuaishou bid response. It is set only on startBidding's success
     * path and passed to KsScene by buildSceneBuilder when it is not empty.
     */
    public String bidResponse;
    /**
     * 自渲染广告的数据（快手广告包装为 {@link KsNativeAdWrapper}）
     */
    public NativeAdData<?> nativeAdData;

    public KsBiddingRewardAd(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adLoadListener, AdSlotState3 adSlotState, String posId) {
        super(context, request, positionConfigItem, adLoadListener, adSlotState, posId);
    }

    @Override
    public boolean isAvailable() {
        return checkAvailable();
    }

    /**
     * 加载：服务端竞价的先取价格与竞价响应（{@link #startBidding()}），其余直接加载
     */
    @Override
    public void loadAd() {
        if (isServerBidding()) {
            startBidding();
        } else {
            finishLoad();
        }
    }

    public void startBidding() {
        if (checkAvailable()) {
            // fetchBidRequestToken returns null when the SDK load manager is missing, so that case
            // also ends here with code 504.
            String token = fetchBidRequestToken();
            if (TextUtils.isEmpty(token)) {
                runOnLoadThread(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Every outcome of the bid request ends in one of two calls: applyBidResult on
            // success, or reportBidFailure, which posts the failure to the main thread. A
            // transport failure uses code 510 with the callback's message.
            BiddingAdSource.getInstance().requestBid(token, posId, appId, new ResultCallback3() {

                @Override
                public void onSuccess(Object result) {
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                }

                @Override
                public void onFail(String msg) {
                    reportBidFailure(KsBiddingRewardAd.this, String.valueOf(510), msg);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String msg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // A reply counts as a win only when its result is 1 and it holds at least one
                    // bid, and only the first bid is used.
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBidsBean = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBidsBean.getBidEcpm()))) {
                            String winNoticeUrl = adBidsBean.getWinNoticeUrl();
                            long priceInFen = adBidsBean.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // The decoded placeholder in the win notice URL is replaced with
                                // the raw ecpm value, not the yuan price.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceInFen));
                            }
                            try {
                                // Rebuilds the protobuf response with the builders, overwriting
                                // only bid 0's bidEcpm and winNoticeUrl. The rewritten response is
                                // the one serialised to JSON and handed to the SDK later.
                                KuaiShouS2SBiddingBean.KsOriginResponse respNew = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(priceInFen).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = new JsonFormat().printToString(respNew);
                                // The ecpm is divided by 100, so an ecpm of 1234 gives a price of
                                // 12.34.
                                Double priceInYuan = adBidsBean.getEcpm() / 100.0;
                                KsBiddingRewardAd.applyBidResult(KsBiddingRewardAd.this, bidResponse, priceInYuan, winNoticeUrl, adBidsBean.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // A failure while rebuilding or serialising drops to the failure
                                // report below with code 512 and a decoded message.
                                code = String.valueOf(512);
                                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Any path that did not return above reaches here with the server's result
                    // code and error message. Code 512 or a decoded message is substituted when
                    // either one is empty.
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(msg)) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    KsBiddingRewardAd.reportBidFailure(KsBiddingRewardAd.this, code, msg);
                }
            });
        } else {
            handleNotReady();
        }
    }

    /**
     * 结束加载并通知失败结果
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    private void dispatchRequest(String code, String msg) {
        // Returns at once if isAvailableFlag is already set, so a failure that arrives after the
        // loader is available is dropped.
        if (isAvailableFlag) {
            return;
        }
        markAvailable();
        // The reported text is the code, then a decoded separator, then the message.
        notifyLoadResult(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        reportWin();
    }

    private void runOnLoadThread(String code, String msg) {
        // Posting to the main thread means listener callbacks run there, whichever thread the bid
        // callback used.
        ThreadUtils3.postToMainThread(() -> {
            dispatchRequest(code, msg);
        });
    }

    public void reportAdInfo() {
        AdInfo adInfo;
        try {
            // Any Throwable from getAdInfo or from the cast is logged and ends the method, so
            // nothing is reported.
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // A non-empty appName marks an app ad, which reports name, corporation and package.
            // Otherwise only the product name is reported. The description is set in both cases.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdInfoReporter.setName(adInfo.adBaseInfo.appName);
                AdInfoReporter.setCorporation(adInfo.adBaseInfo.corporationName);
                AdInfoReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdInfoReporter.setName(adInfo.adBaseInfo.productName);
            }
            AdInfoReporter.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * 替换占位符后请求竞胜通知地址
     */
    @Override
    public void reportWin() {
        // Nothing is sent when no win URL was stored.
        if (winUrl != null) {
            AdLoader loader = higherLoader;
            // The competing loader's source type is read here, or an empty string when there is no
            // higherLoader.
            String lowerSourceName = loader != null ? loader.getSource().getSourceType() : "";
            int sourceNameCode = sourceTypeCode(lowerSourceName);
            String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only code 2 gets a name looked up by resolveSourceName. Code 1 keeps the default
            // decoded name.
            if (sourceNameCode == 2) {
                sourceName = resolveSourceName(lowerSourceName);
            }
            // Three placeholders are replaced in turn: the winning price, the source code (1 or 2)
            // and the source name.
            String realWinUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sourceNameCode))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);
            AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceNameCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
            AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realWinUrl);
            // The request's success and error listeners only write a debug log, so a failed notice
            // does not affect the ad.
            HttpRequestBuilder adResponse = HttpRequestBuilder.create(AppCore.getApplication())
                    .setUrl(realWinUrl)
                    .setSuccessListener(response -> trackLoadSuccess(response))
                    .setErrorListener(error -> trackLoadError(error))
                    .build();
            adResponse.sendRequest();
        }
    }

    private void trackLoadSuccess(String response) {
        AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void trackLoadError(VolleyError error) {
        AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportLoss() {
        if (lossUrl != null) {
            // The loss URL carries two prices: the current price, and the lowerPrice field held by
            // the base loader.
            double highPrice = currentPrice();
            String reportLossUrl = lossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(highPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice));
            AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + highPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + reportLossUrl);
            HttpRequestBuilder adResponse = HttpRequestBuilder.create(AppCore.getApplication())
                    .setUrl(reportLossUrl).setSuccessListener(response -> {
                        trackShowSuccess(response);
                    })
                    .setErrorListener(error -> {
                        trackShowError(error);

                    }).build();
            adResponse.sendRequest();
        }
    }

    private void trackShowSuccess(String response) {
        AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void trackShowError(VolleyError error) {
        AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean supportsCache() {
        return true;
    }

    @Override
    public int computeLowerPrice() {
        // dec lies in [1, 6), so its floor removes 1 to 5 hundredths from the current price. For a
        // price of 10.00 this gives about 995 to 999. intValue truncates, so a product just below
        // a whole number loses one more, and the result is clamped at 0.
        double dec = Math.random() * 5.0 + 1.0;
        double lowerDouble = currentPrice() - Math.floor(dec) * 0.01;
        int price = BigDecimal.valueOf(lowerDouble).multiply(BigDecimal.valueOf(100)).intValue();
        return Math.max(0, price);
    }

    private int sourceTypeCode(String lowerSourceName) {
        // Returns 1 only for an exact match with one decoded source name, and 2 for every other
        // name.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lowerSourceName) ? 1 : 2;
    }

    public void runWhenSdkReady(Runnable runnable) {
        // Without an SDK load manager, the loader is marked available and a decoded message is
        // reported instead of running the task.
        if (KsAdSDK.getLoadManager() == null) {
            markAvailable();
            notifyLoadResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
    }

    /**
     * 获取快手的biddingtoken
     *
     * @return biddingToken
     */
    private String fetchBidRequestToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        String reqToken = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        return reqToken;
    }

    public KsScene.Builder buildSceneBuilder() {
        // posId must parse as a long, or Long.parseLong throws NumberFormatException here.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        Map<String, String> extraData = new HashMap<>();
        // The request id and slot id go into the reward callback extras under two decoded keys.
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestId());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSlotId());
        builder.rewardCallbackExtraData(extraData);
        // bidResponse is attached only after a successful server bid, so direct loads build a
        // scene without one.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * Stores the bid price and notice URLs, then calls finishLoad, the same call loadAd makes when
     * server bidding is off.
     */
    public static void applyBidResult(KsBiddingRewardAd bidAdLoader, String bidResponse, Double priceInYuan, String winNoticeUrl, String lossNoticeUrl) {
        bidAdLoader.applyBidInfo(bidResponse, priceInYuan, lossNoticeUrl, winNoticeUrl);
        bidAdLoader.finishLoad();
    }

    public static void reportBidFailure(KsBiddingRewardAd bidAdLoader, String code, String msg) {
        // Always goes through runOnLoadThread, so dispatchRequest runs on the main thread.
        bidAdLoader.runOnLoadThread(code, msg);
    }

    private String resolveSourceName(String lowerSourceName) {
        // Three decoded source names map to their own decoded labels, and any other name gets a
        // fourth, default label.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lowerSourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lowerSourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lowerSourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void onRewardExtras(Map<String, Object> extras) {
        if (extras != null) {
            // A null map or a missing value under the decoded key is ignored. Otherwise the
            // value's toString form is recorded as the reward extra.
            Object orderNo = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (orderNo != null) {
                AdInfoReporter.setRewardExtra(orderNo.toString());
            }
        }
    }
}
