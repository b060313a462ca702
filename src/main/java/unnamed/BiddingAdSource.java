/*
 * Sends a bid request for one ad position and hands the outcome to a ResultCallback3 as a protobuf
 * Resp. requestBid is the public entry and picks a path on every call from the AdConfigManager2
 * switch. requestBidDirect posts a JSON body through the shared Volley queue and builds the Resp
 * itself from the JSON reply. requestBidRemote posts a protobuf Req to a signed URL and passes the
 * parsed Resp straight on. Callers get the one shared instance through getInstance, which is
 * backed by a holder class.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiddingAdSource extends BaseAdSource2 {

    /**
     * Passes the application object rather than a caller's context, so the shared instance is not
     * tied to any one screen's lifetime.
     */
    public BiddingAdSource() {
        super(AppCore.getApplication());
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE the first time this class is
     * touched, and its class initialization is thread-safe without explicit locking. The outer
     * constructor stays public, so this pattern alone does not stop other instances from being
     * made.
     */
    public static class SingletonHolder {
        private static final BiddingAdSource INSTANCE = new BiddingAdSource();

        private SingletonHolder() {}

        public static BiddingAdSource getInstance() {
            long startTime = System.currentTimeMillis();
            BiddingAdSource result = INSTANCE;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1717729139747L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so every call returns the same object that the holder created.
     */
    public static BiddingAdSource getInstance() {
        long startTime = System.currentTimeMillis();
        BiddingAdSource result = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717729139747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以 JSON 方式直接发送竞价请求
     */
    private final void requestBidDirect(String appSecret, String posId, String okhttpPackage, String packageName, ResultCallback3<KuaiShouS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The same url is used both as the POST target and in the log lines of the success and
        // error callbacks below.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Body shape: a top-level object with three string fields and one array field. The
            // array holds a single item with posId and the integer 1. requestBid fills
            // okhttpPackage with AdConfigManager2's getAppId().
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), okhttpPackage);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appSecret);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonItem = new JSONObject();
            jsonItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            jsonItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // put(0, item) writes at index 0 of the empty array, so the array ends up with exactly
            // one entry.
            jsonArray.put(0, jsonItem);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request is only enqueued here, so this method returns before either callback
            // runs. The listener is called later, from the queue's response delivery.
            HttpClientProvider.getSharedQueue(AppCore.getApplication())
                    .add(new BidJsonRequest(Request.Method.POST, url, jsonObject, response -> {
                        long startTimeInner = System.currentTimeMillis();
                        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Missing numeric fields default to -1 and missing strings to "". A
                            // sparse reply still builds a Resp, and the protobuf string setters,
                            // which reject null, never receive one.
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // Each array element that is a JSON object becomes one AdBids, and
                            // other elements are skipped. For example, [{...}, "x", {...}] yields
                            // two AdBids. In each bid, creativeId defaults to -1 and both eCPM
                            // fields to 0. An absent or empty array leaves adBids empty.
                            JSONArray bidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (bidArray != null && bidArray.length() > 0) {
                                for (int i = 0; i < bidArray.length(); i++) {
                                    JSONObject bidItem = bidArray.optJSONObject(i);
                                    if (bidItem != null) {
                                        builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(bidItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                .setEcpm(bidItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setBidEcpm(bidItem.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setWinNoticeUrl(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(bidItem.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .build()
                                        );
                                    }
                                }
                            }
                            // The request id is llsid written as decimal text, so llsid 12345
                            // gives "12345" and a reply without llsid gives "-1".
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(builder.build())
                                    .build();
                            listener.onSuccess(resp);
                        } catch (Exception e) {
                            // This catch also receives any exception thrown from
                            // listener.onSuccess itself, and passes its message to onFail.
                            listener.onFail(e.getMessage());
                        }
                        long cost2 = System.currentTimeMillis() - startTimeInner;
                        if (cost2 > 1717729139748L) {
                            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, error -> {
                        long startTimeError = System.currentTimeMillis();
                        // msg starts as a fixed default and is replaced by the error's message
                        // only when an error object is present. getMessage() can itself return
                        // null, and that null is passed on.
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            msg = error.getMessage();
                        }
                        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onFail(msg);
                        long cost3 = System.currentTimeMillis() - startTimeError;
                        if (cost3 > 1717729139748L) {
                            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            // Reached if building the body or enqueuing throws, for example a JSONException from
            // put. In that case no network callback will follow.
            listener.onFail(e.getMessage());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717729139748L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 Protobuf 方式发送竞价请求
     */
    private void requestBidRemote(String appSecret, String posId, ResultCallback3<KuaiShouS2SBiddingBean.Resp> listener) {
        // posId must be decimal text: Long.parseLong throws NumberFormatException for null or
        // non-numeric input while the Req is still being built. That exception is not caught here,
        // so it propagates to requestBid's caller instead of reaching onFail. The URL is derived
        // from DeviceInfoHelper's state code plus two fixed strings, and getSessionToken returns
        // the same state code.
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(TokenEncoder.nullToEmpty(appSecret))
                        .addAdImpInfo(
                                KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                        .setPosId(Long.parseLong(posId))
                                        .build()
                        )
                        .build()
                )
                .setUrl(DeviceInfoHelper.buildSignature(
                        DeviceInfoHelper.getStateCode(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> {
                    long startTimeInner = System.currentTimeMillis();
                    // The JSON rendering of the response is only built when logging is enabled, so
                    // the conversion cost is skipped otherwise.
                    if (AppLogger2.isEnabled()) AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + new JsonFormat().printToString(resp)
                            );
                    // The parsed Resp is handed over as received, with no field mapping, unlike
                    // the direct path.
                    listener.onSuccess(resp);
                    long cost = System.currentTimeMillis() - startTimeInner;
                    if (cost > 1717729139748L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(error -> {
                    long startTimeError = System.currentTimeMillis();
                    // Forwards the error's message unchanged.
                    listener.onFail(error.getMessage());
                    long cost2 = System.currentTimeMillis() - startTimeError;
                    if (cost2 > 1717729139748L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).sendRequest();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717729139748L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求的入口
     */
    public final void requestBid(String appSecret, String posId, String packageName, ResultCallback3<KuaiShouS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The switch is read on each call, so changing the configuration affects the next request
        // without rebuilding this object. Only the direct path uses packageName and the configured
        // app id.
        if (AdConfigManager2.getInstance().isEnabled()) {
            requestBidDirect(appSecret, posId, AdConfigManager2.getInstance().getAppId(), packageName, listener);
        } else {
            requestBidRemote(appSecret, posId, listener);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717729139747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same state code used to sign the remote URL, read fresh on each call.
     */
    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.getStateCode();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717729139748L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the base class with a fixed base URL, rebuilt from the same constant on each call.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1717729139748L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
