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

    public String bidResponse;

    public KsBiddingRewardAd(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adLoadListener, AdSlotState adSlotState, String posId) {
        super(context, request, positionConfigItem, adLoadListener, adSlotState, posId);
    }

    @Override
    public boolean isAvailable() {
        return checkAvailable();
    }

    @Override
    public void startBidding() {
        if (checkAvailable()) {
            String token = fetchBidRequestToken();
            if (TextUtils.isEmpty(token)) {
                runOnLoadThread(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            BiddingAdSource.getInstance().requestBid(token, posId, appId, new ResultCallback() {

                @Override
                public void onSuccess(Object o) {
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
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
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBidsBean = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBidsBean.getBidEcpm()))) {
                            String winNoticeUrl = adBidsBean.getWinNoticeUrl();
                            long priceInFen = adBidsBean.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceInFen));
                            }
                            try {
                                KuaiShouS2SBiddingBean.KsOriginResponse respNew = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(priceInFen).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = JsonFormat.printToString(respNew);
                                Double priceInYuan = adBidsBean.getEcpm() / 100.0;
                                KsBiddingRewardAd.applyBidResult(KsBiddingRewardAd.this, bidResponse, priceInYuan, winNoticeUrl, adBidsBean.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                code = String.valueOf(512);
                                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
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
        if (isAvailableFlag) {
            return;
        }
        markAvailable();
        notifyLoadResult(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        reportWin();
    }

    private void runOnLoadThread(String code, String msg) {
        ThreadUtils.postToMainThread(() -> {
            dispatchRequest(code, msg);
        });
    }

    @Override
    public void reportAdInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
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
        if (winUrl != null) {
            AdLoader loader = higherLoader;
            String lowerSourceName = loader != null ? loader.getSource().getSourceType() : "";
            int sourceNameCode = sourceTypeCode(lowerSourceName);
            String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (sourceNameCode == 2) {
                sourceName = resolveSourceName(lowerSourceName);
            }
            String realWinUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sourceNameCode))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);
            AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceNameCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
            AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realWinUrl);
            HttpRequest adResponse = (HttpRequest) HttpRequest.create(AppCore.getApplication())
                    .url(realWinUrl)
                    .onSuccess(str -> trackLoadSuccess(str))
                    .onError(error -> trackLoadError(error))
                    .build();
            adResponse.execute();
        }
    }

    private void trackLoadSuccess(String str) {
        AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void trackLoadError(VolleyError error) {
        AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportLoss() {
        if (lossUrl != null) {
            double highPrice = currentPrice();
            String reportLossUrl = lossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(highPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice));
            AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + highPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + reportLossUrl);
            HttpRequest adResponse = (HttpRequest) HttpRequest.create(AppCore.getApplication())
                    .url(reportLossUrl).onSuccess(str -> {
                        trackShowSuccess(str);
                    })
                    .onError(error -> {
                        trackShowError(error);

                    }).build();
            adResponse.execute();
        }
    }

    private void trackShowSuccess(String str) {
        AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void trackShowError(VolleyError error) {
        AppLogger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean supportsCache() {
        return true;
    }

    @Override
    public int computeLowerPrice() {
        double dec = Math.random() * 5.0 + 1.0;
        double lowerDouble = currentPrice() - Math.floor(dec) * 0.01;
        int price = BigDecimal.valueOf(lowerDouble).multiply(BigDecimal.valueOf(100)).intValue();
        return Math.max(0, price);
    }

    private int sourceTypeCode(String lowerSourceName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lowerSourceName) ? 1 : 2;
    }

    public void runWhenSdkReady(Runnable runnable) {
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
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(posId));
        Map<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestId());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSlotId());
        builder.rewardCallbackExtraData(extraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    public static void applyBidResult(KsBiddingRewardAd bidAdLoader, String bidResponse, Double priceInYuan, String winNoticeUrl, String lossNoticeUrl) {
        bidAdLoader.applyBidInfo(bidResponse, priceInYuan, winNoticeUrl, lossNoticeUrl);
    }

    public static void reportBidFailure(KsBiddingRewardAd bidAdLoader, String code, String msg) {
        bidAdLoader.runOnLoadThread(code, msg);
    }

    private String resolveSourceName(String lowerSourceName) {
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
            Object orderNo = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (orderNo != null) {
                AdInfoReporter.setRewardExtra(orderNo.toString());
            }
        }
    }
}
