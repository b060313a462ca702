/*
 * Requests a second-round ad bid for one slot and reports the outcome as a CSJS2SBiddingBean.Resp
 * through a ResultCallback3. Callers get the one shared instance from obtain() and then call
 * requestBid, which picks one of two request paths from AdConfigManager2's enabled flag. The
 * custom-protocol path sends a BidRequest and turns the returned BidResponse into a Resp. The
 * legacy path sends a Req and passes the Resp it gets back straight through. Each path builds one
 * ProtobufRequest with a retry count of 1 and ends by calling either onSuccess or onFail on the
 * callback.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲二次竞价
 */
public final class CsjBidClient extends BaseAdSource2 {
    /**
     * 静态内部类持有单例
     */
    public static class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first loaded, so the first obtain() call
         * also runs the private constructor and its AppCore.getApplication() lookup.
         */
        private static final CsjBidClient instance = new CsjBidClient();

        private InstanceHolder() {}

        public static CsjBidClient get() {
            long startTime = System.currentTimeMillis();
            CsjBidClient result = instance;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1717729139611L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return result;
        }
    }

    /**
     * This is the public way to reach the singleton; it only forwards to InstanceHolder.get().
     */
    public static CsjBidClient obtain() {
        long startTime = System.currentTimeMillis();
        CsjBidClient instance = InstanceHolder.get();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1717729139611L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return instance;
    }

    /**
     * The constructor is private, so the holder's field is the only instance. The application from
     * AppCore goes to BaseAdSource2, and both request builders below take their context from the
     * inherited context field.
     */
    private CsjBidClient() {
        super(AppCore.getApplication());
    }

    /**
     * Always returns null; both request methods set their URL directly on the request builder.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1717729139612L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return null;
    }


    /**
     * 穿山甲二次竞价入口，外部可通过方法获取穿山甲二次竞价的价格及广告
     * @param sdkToken  SDK令牌
     * @param termId    广告位id
     * @param slotId    竞价位id
     */
    public void requestBid(String sdkToken, String termId, String slotId, String containerViewStr, final ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // The AdConfigManager2 flag picks the path. containerViewStr is passed only to the
        // protobuf path, and the legacy call drops it.
        if (AdConfigManager2.getInstance().isEnabled()) {
            bidWithProtoRequest(sdkToken, termId, slotId, containerViewStr, callback);

        } else {
            // 原二次竞价接口请求
            bidWithLegacyRequest(sdkToken, termId, slotId, callback);

        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1717729139612L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * 以自定义协议请求二次竞价，并把响应转换为 Resp
     *
     * @param sdkToken SDK令牌
     * @param termId 广告位id
     * @param slotId 竞价位id
     * @param containerView 客户端 ip
     * @param callback 结果回调
     */
    private void bidWithProtoRequest(String sdkToken, String termId, String slotId, String containerView, final ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The slot id joins the account id, termId and slotId with StringDecoder strings between
        // them. containerView goes into the ip field, and the session id, containerView and
        // sdkToken each pass through TokenEncoder.nullToEmpty first. The request is sent as a POST
        // with a retry count of 1.
        ProtobufRequest<CSJS2SBiddingCustomBean.BidResponse> request =
                ProtobufRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRequestMessage(   // 设置请求体
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                               .setRequestId(TokenEncoder.nullToEmpty(EventReporter.getSessionId()))     // 请求标识
                               .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))            // Adx名称
                               .setIp(TokenEncoder.nullToEmpty(containerView))                               // ip
                               .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()   // 广告位
                                       .setId(                                                      // 广告位id由账号id、termId、slotId拼接
                                               StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                               AppCore.getAccountId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                               termId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                               slotId)
                                       .build())
                               .setSdkToken(TokenEncoder.nullToEmpty(sdkToken))  // 设置穿山甲的 SDK 令牌
                               .build()
                )   // 请求体数据
                .setMethod(Request.Method.POST)   // 设置为 POST 请求
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))    // 请求地址
                .setRetryCount(1)   // 重试次数
                .setSuccessListener(response -> {// 设置成功回调
                    long startTime1 = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    // Status code, reason and description are copied whatever the ad count. A
                    // reply with no ads still reaches onSuccess with these fields set and no
                    // price.
                    CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // 处理响应结果
                    if (response.getAdsCount() > 0) {
                        // 1.处理价格
                        double bidPrice = response.getAds(0).getPrice() / 100.0;
                        // Only the first ad is read. Its price is divided by 100.0, so a price of
                        // 1250 becomes 12.5.
                        respBuilder.setPrice(bidPrice);

                        // 2.处理广告素材
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // Adm and the notice URLs are copied only when the creative has at least
                        // one win or loss notice URL. Otherwise the Resp has a price but no adm.
                        if (creative.getWinNoticeUrlCount() > 0 ||
                                creative.getLossNoticeUrlCount() > 0) {
                            respBuilder.setAdm(creative.getAdm());

                            // URLs are added one at a time in list order, so the Resp's repeated
                            // fields keep the server's order.
                            for (String winNoticeUrl : creative.getWinNoticeUrlList()) {
                                respBuilder.addWinNoticeUrl(winNoticeUrl);
                            }

                            for (String lossNoticeUrl : creative.getLossNoticeUrlList()) {
                                respBuilder.addLossNoticeUrl(lossNoticeUrl);
                            }

                        }

                    }

                    // Called once per response, after every field above is filled in.
                    callback.onSuccess(respBuilder.build());

                    long totalTime1 = System.currentTimeMillis() - startTime1;
                    if (totalTime1 > 1717729139612L) {
                        System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                })
                .setErrorListener(error -> {   // 设置失败回调
                    long startTime1 = System.currentTimeMillis();
                    // Only the error's message is forwarded, and it may be null if the error
                    // carries none.
                    callback.onFail(error.getMessage());

                    long totalTime1 = System.currentTimeMillis() - startTime1;
                    if (totalTime1 > 1717729139612L) {
                        System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                })
                .build();   // 构建请求

        // The outcome reaches the caller only through the listeners set above, never as a return
        // value.
        request.sendRequest();      // 执行请求

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1717729139612L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * 以原接口请求二次竞价
     *
     * @param sdkToken SDK令牌
     * @param termId 广告位id
     * @param slotId 竞价位id
     * @param callback 结果回调
     */
    private void bidWithLegacyRequest(String sdkToken, String termId, String slotId, final ResultCallback3<CSJS2SBiddingBean.Resp> callback) {
        // The slot string is built from the same account id, termId and slotId pieces as in the
        // protobuf path and sent next to the token. The URL comes from
        // DeviceInfoHelper.buildSignature, applied to the state code and two StringDecoder
        // strings.
        long startTime = System.currentTimeMillis();
        // 穿山甲二次竞价请求
        ProtobufRequest<CSJS2SBiddingBean.Resp> request = ProtobufRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(   // 设置请求体
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(TokenEncoder.nullToEmpty(sdkToken))  // 穿山甲的 SDK 令牌
                                .addAdsLots(   // 广告位 ID
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        AppCore.getAccountId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + termId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                        .build()
                )   // 请求体数据
                .setUrl(
                        DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateCode(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                // 穿山甲二次竞价 API 地址
                .setRetryCount(1)   // 重试次数
                .setSuccessListener(resp -> {// 设置成功回调
                    long startTime1 = System.currentTimeMillis();
                    // Unlike the protobuf path, this logging depends on AppLogger2.isEnabled(), so
                    // the JSON dump is skipped when logging is off.
                    if (AppLogger2.isEnabled()) {
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    // The server's Resp is passed on unchanged, with no price scaling and no
                    // filtering of notice URLs.
                    callback.onSuccess(resp);

                    long totalTime1 = System.currentTimeMillis() - startTime1;
                    if (totalTime1 > 1717729139612L) {
                        System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                })
                .setErrorListener(error -> {   // 设置失败回调
                    long startTime1 = System.currentTimeMillis();
                    // Failures are reported the same way as in the protobuf path: only the message
                    // string reaches onFail.
                    callback.onFail(error.getMessage());

                    long totalTime1 = System.currentTimeMillis() - startTime1;
                    if (totalTime1 > 1717729139612L) {
                        System.out.println(totalTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                })
                .build();   // 构建请求

        // As in the other path, the result comes only through the callback.
        request.sendRequest();      // 执行请求

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1717729139612L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

}
