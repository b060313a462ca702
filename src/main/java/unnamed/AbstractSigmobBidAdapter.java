/*
 * Runs a server-to-server bid for one Sigmob placement and reports the outcome back through win
 * and loss notice URLs. loadAd either starts requestBid or finishes directly. The bid callback
 * moves work to the main thread. There, the first bid's price goes to applyBidInfo, and every
 * other outcome takes a failure path that calls loadNext, onLoadFailed and reportWin, in that
 * order. reportWin and reportLoss fill placeholders in the winUrl and lossUrl fields inherited
 * from the base loader, then send a request whose reply is only logged. Most methods share the
 * same finally-based timing wrapper.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Wind 竞价广告源适配器的基类，封装广告请求/回调通用逻辑。
 */
public abstract class AbstractSigmobBidAdapter extends AdBiddingLoader {

    /**
     * Placeholder tokens searched for with String.replace: the price key is used in both the win
     * and loss URLs, while the timeout and result-code keys are used only in the win URL.
     */
    private static final String priceMacroKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutMacroKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultCodeMacroKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Success handler for the win-notice request sent by reportWin; it writes one debug line under
     * logTag.
     */
    private void logRequestResult(String status) {
        // Timing wrapper used throughout this class: elapsed wall-clock milliseconds are computed
        // in finally, so they are measured on both return and throw, and are printed only when
        // they exceed the fixed threshold.
        long __methodStart = System.currentTimeMillis();
        try {
            AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error handler for the loss-notice request sent by reportLoss.
     */
    private void logFailure(VolleyError error) {
        long __methodStart = System.currentTimeMillis();
        try {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error handler for the win-notice request sent by reportWin.
     */
    private void logLoadError(VolleyError error) {
        long __methodStart = System.currentTimeMillis();
        try {
            AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success handler for the loss-notice request sent by reportLoss.
     */
    private void logEvent(String message) {
        long __methodStart = System.currentTimeMillis();
        try {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Token from the shared WindAds instance, sent along with the bid request in requestBid.
     */
    private String getSdkToken() {
        long __methodStart = System.currentTimeMillis();
        try {
            return WindAds.sharedAds().getSDKToken();
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge that lets the anonymous bid callback call onLoadFailed on its outer adapter;
     * it is used only by the failure path.
     */
    public static void notifyBidResult(AbstractSigmobBidAdapter adapter, String message) {
        long __methodStart = System.currentTimeMillis();
        try {
            adapter.onLoadFailed(message);
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the inherited loadFinished flag; the failure path stops when it is set.
     */
    public static boolean isLoadFinished(AbstractSigmobBidAdapter adapter) {
        long __methodStart = System.currentTimeMillis();
        try {
            return adapter.loadFinished;
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the same loadFinished flag as isLoadFinished, so both callback guards test one shared
     * state.
     */
    public static boolean isLoadAborted(AbstractSigmobBidAdapter adapter) {
        long __methodStart = System.currentTimeMillis();
        try {
            return adapter.loadFinished;
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the anonymous callback call loadNext on the outer adapter.
     */
    public static void runDeferredLoad(AbstractSigmobBidAdapter adapter) {
        long __methodStart = System.currentTimeMillis();
        try {
            adapter.loadNext();
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success bridge from the bid callback that hands the auction id, parsed price and both notice
     * URLs to applyBidInfo.
     */
    public static void notifyBidPrice(AbstractSigmobBidAdapter adapter, String auctionId, Double price, String nurl, String lurl) {
        long __methodStart = System.currentTimeMillis();
        try {
            adapter.applyBidInfo(auctionId, price, lurl, nurl);
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 上报广告素材信息（productId、创意标题、描述、应用名称、隐私信息）以及 SDK 版本。
     */
    @Override
    public void reportBiddingInfo() {
        long __methodStart = System.currentTimeMillis();
        try {
            // All five values start as null, so the summary log prints null for each one that is
            // not found.
            String productId = null;
            String creativeTitle = null;
            String desc = null;
            String appName = null;
            String privacyTemplate = null;


            // Without ad data the method returns here, before the second try block, so the SDK
            // version is not reported on this path either.
            Object adData = getAdInfo();
            if (null == adData) {
                // This copy of the timing check is needed because the first try has no finally
                // clause to run it on this early return.
                long __methodCost = System.currentTimeMillis() - __methodStart;
                if (__methodCost > 1717729139769L) {
                    System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The data is assumed to be a BaseAdUnit. Any other type throws ClassCastException,
            // which the catch below logs, and the SDK version report still runs.
            Ad ad = ((BaseAdUnit) adData).getAd();

            if (null != ad) {
                //上报服务端返回的productId
                productId = ad.product_id;
                // The product id is reported without an emptiness check, unlike the text fields
                // below.
                AdInfoReporter.reportProductId(productId);

                List<MaterialMeta> materialMetaList = ad.materials;
                if (null != materialMetaList && materialMetaList.size() > 0) {
                    // Only the first material is read, even when the list holds several.
                    MaterialMeta materialMeta = ad.materials.get(0);
                    //创意标题，为空时取标题
                    creativeTitle = !TextUtils.isEmpty(materialMeta.creative_title) ? materialMeta.creative_title : materialMeta.title;
                    if (!TextUtils.isEmpty(creativeTitle)) {
                        AdInfoReporter.reportCreativeTitle(creativeTitle);
                    }
                    //描述
                    desc = materialMeta.desc;
                    if (!TextUtils.isEmpty(desc)) {
                        AdInfoReporter.reportDesc(desc);
                    }
                    //广告主应用名称
                    appName = materialMeta.app_name;
                    if (!TextUtils.isEmpty(appName)) {
                        AdInfoReporter.reportAppName(appName);
                    }
                    //广告主应用的隐私政策相关
                    AdPrivacy privacy = materialMeta.ad_privacy;
                    if (privacy != null) {
                        Map<String, String> templates = privacy.privacy_template_info;
                        if (templates != null) {
                            // Reads a single entry from the privacy template map; a missing key
                            // yields null, which the emptiness check then skips.
                            privacyTemplate = templates.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (!TextUtils.isEmpty(privacyTemplate)) {
                                AdInfoReporter.reportPrivacyTemplate(privacyTemplate);
                            }
                        }
                    }
                }
            }
            // One summary line with all five collected values, whether or not each was reported.
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + creativeTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyTemplate);
        } catch (Throwable e) {
            // Any throwable from the metadata block is logged and swallowed, so execution
            // continues to the independent SDK version report.
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            // This is a separate try so the version is reported even when metadata extraction
            // failed; errors here are ignored.
            String sdkVersion = WindAds.getVersion();
            AdInfoReporter.reportSdkVersion(sdkVersion);
        } catch (Throwable ignore) {
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isAvailable() {
        long __methodStart = System.currentTimeMillis();
        try {
            // Availability means the same as checkReady: a source exists and says it is ready.
            return checkReady();
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes obj through Logger3.dispatch, logs whether the result is null together with the
     * elapsed milliseconds, and returns the dispatched result rather than the input.
     */
    public Object invokeTimed(Object obj) throws Throwable {
        long __methodStart = System.currentTimeMillis();
        try {
            long start = System.currentTimeMillis();
            obj = Logger3.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            long end = System.currentTimeMillis();
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != obj ? StringDecoder.decode(new byte[]{-41, -70, -91, -45, -78, -90}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -106, -124, -34, -116, -100}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return obj;
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 竞价广告先向服务端出价，其余直接加载
     */
    @Override
    public void loadAd() {
        // Bidding slots first ask the server for a price; the others go straight to onFinished
        // without any notice URLs being set here.
        if (isBidding()) {
            requestBid();
        } else {
            onFinished();
        }
    }

    /**
     * This guard protects requestBid, reportWin and reportLoss. All three cast the source to
     * SigmobAdapter, so they depend on this non-null check passing first.
     */
    public boolean checkReady() {
        return getAdSource() != null && getAdSource().isReady();
    }

    /**
     * 不经服务端出价，直接加载
     */
    public void loadFallback() {
        // Same effect as the non-bidding branch of loadAd; requestBid uses it when the source is
        // not ready.
        onFinished();
    }

    /**
     * 展示失败
     */
    public void onPlayFailed(String message) {
        AppLogger2.info(logTag, message);
        // The listener is optional; without one, a show failure is only logged.
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public void requestBid() {
        long __methodStart = System.currentTimeMillis();
        try {
            // When the source is missing or not ready, no network request is made and loading
            // continues through loadFallback.
            if (checkReady()) {
                S2SBidClient.getInstance().requestBid(((SigmobAdapter) getAdSource()).getAppId(),
                        placementId, getSdkToken(),
                        new ResultCallback3() {
                            // The network callback may arrive off the main thread, so response
                            // handling is posted to the main thread before any adapter state is
                            // touched.
                            public void handleS2SSuccess(S2SResultResponse response) {
                                long __methodStart = System.currentTimeMillis();
                                try {
                                    ThreadUtils3.postToMainThread(() -> handleBidResponse(response));
                                } finally {
                                    long __methodCost = System.currentTimeMillis() - __methodStart;
                                    if (__methodCost > 1717729139768L) {
                                        System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            private void handleBidResponse(S2SResultResponse response) {
                                long __methodStart = System.currentTimeMillis();
                                try {
                                    // If loading has already finished, a late bid response is
                                    // dropped and neither the price nor the failure path runs.
                                    if (isLoadAborted(AbstractSigmobBidAdapter.this)) {
                                        return;
                                    }
                                    String auctionId = response.bidid;
                                    // do/while(false) acts as a breakable block: every break, and
                                    // an empty price, falls out to the single postFailure call
                                    // below.
                                    do {
                                        List<S2SResultResponse.Seatbid> seatbids = response.seatbid;
                                        if (seatbids == null || seatbids.isEmpty()) {
                                            break;
                                        }
                                        List<S2SResultResponse.Seatbid.Bid> bids = seatbids.get(0).bid;
                                        if (bids == null || bids.isEmpty()) {
                                            break;
                                        }
                                        // Only the first bid of the first seatbid is considered.
                                        S2SResultResponse.Seatbid.Bid bidItem = bids.get(0);
                                        String bidPrice = bidItem.price;
                                        if (!TextUtils.isEmpty(bidPrice)) {
                                            try {
                                                // A price string such as "12.5" parses to 12.5 and
                                                // is forwarded. A value such as "abc" throws
                                                // NumberFormatException, which breaks to the failure
                                                // path with response.nbr as the code.
                                                Double price = Double.parseDouble(bidPrice);
                                                notifyBidPrice(AbstractSigmobBidAdapter.this,
                                                        auctionId, price, bidItem.nurl, bidItem.lurl);
                                            } catch (Exception ignore) {
                                                break;
                                            }
                                            // This return keeps a successful bid from also
                                            // reaching postFailure.
                                            return;
                                        }
                                    } while (false);

                                    // 请求失败
                                    postFailure(response.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } finally {
                                    long __methodCost = System.currentTimeMillis() - __methodStart;
                                    if (__methodCost > 1717729139768L) {
                                        System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                long __methodStart = System.currentTimeMillis();
                                try {
                                    // Transport-level failures have no server reason code, so the
                                    // fixed code "504" is used with the client's message.
                                    postFailure(String.valueOf(504),
                                            msg);
                                } finally {
                                    long __methodCost = System.currentTimeMillis() - __methodStart;
                                    if (__methodCost > 1717729139768L) {
                                        System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            private void handleWinUrl(String code, String message) {
                                long __methodStart = System.currentTimeMillis();
                                try {
                                    // Prevents a second failure report once loading has finished,
                                    // for example after an earlier response.
                                    if (isLoadFinished(AbstractSigmobBidAdapter.this)) {
                                        return;
                                    }
                                    // The next loader is started before the failure is reported to
                                    // onLoadFailed.
                                    runDeferredLoad(AbstractSigmobBidAdapter.this);
                                    notifyBidResult(AbstractSigmobBidAdapter.this,
                                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                                    // reportWin sends nothing unless winUrl is already set and the
                                    // source is ready.
                                    reportWin();
                                } finally {
                                    long __methodCost = System.currentTimeMillis() - __methodStart;
                                    if (__methodCost > 1717729139768L) {
                                        System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            private void postFailure(String nbr, String msg) {
                                long __methodStart = System.currentTimeMillis();
                                try {
                                    // The failure outcome is posted to the main thread, the same
                                    // way successful responses are.
                                    ThreadUtils3.postToMainThread(() -> handleWinUrl(nbr, msg));
                                } finally {
                                    long __methodCost = System.currentTimeMillis() - __methodStart;
                                    if (__methodCost > 1717729139768L) {
                                        System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Object data) {
                                long __methodStart = System.currentTimeMillis();
                                try {
                                    // The payload is cast to S2SResultResponse; any other type
                                    // throws ClassCastException here, before anything is posted to
                                    // the main thread.
                                    handleS2SSuccess((S2SResultResponse) data);
                                } finally {
                                    long __methodCost = System.currentTimeMillis() - __methodStart;
                                    if (__methodCost > 1717729139768L) {
                                        System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }
                        });
            } else {
                loadFallback();
            }
        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AbstractSigmobBidAdapter(Context context, AdRequest2 adRequest,
                                    PositionConfigBean.PositionConfigItem positionConfig, AdListener2
                                            listener, AdSlotState3 adSlotState, String sourceId) {
        // All configuration goes to AdBiddingLoader; this class adds no state of its own beyond
        // the static macro keys.
        super(context, adRequest, positionConfig, listener, adSlotState, sourceId);
    }

    @Override
    public void reportWin() {
        long __methodStart = System.currentTimeMillis();
        try {
            // A notice is sent only when a win URL was stored and the source is still ready.
            if (null != winUrl && checkReady()) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdStrategy chain = getChain();

                int timeout;
                // The timeout value becomes 2000 when the chain exists and is ready, or when
                // loading has finished; otherwise it becomes 2. It is substituted into the URL as
                // text.
                if ((null != chain && chain.isReady()) || loadFinished) {
                    timeout = 2000;
                } else {
                    timeout = 2;
                }

                // The source type of higherLoader selects the code that replaces the result-code
                // macro.
                AdLoader chainLoader = higherLoader;
                // 胜出广告源的类型编码，无法识别时为 10001
                int winSourceType = 10001;
                if (null != chainLoader) {
                    String sourceType = chainLoader.getAdSource().getSourceType();
                    // String switch in hash-then-equals form: a matching hash alone is not enough,
                    // the equals check must also pass, otherwise the code stays 10001. Recognised
                    // types map to codes 1 through 6.
                    switch (sourceType.hashCode()) {
                        case -1818601297:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                winSourceType = 1;
                            }
                            break;
                        case -660666483:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                winSourceType = 6;
                            }
                            break;
                        case 67034:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                winSourceType = 2;
                            }
                            break;
                        case 70423:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                winSourceType = 3;
                            }
                            break;
                        case 93498907:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                winSourceType = 5;
                            }
                            break;
                        case 1202078029:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                winSourceType = 4;
                            }
                            break;
                        default:
                            break;
                    }
                }

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCodeMacroKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSourceType);

                // The inherited winPrice is sent as its integer text with no scaling, unlike
                // reportLoss, which multiplies by 100.
                int price = winPrice;
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

                // The price text is encrypted with the source's app key before it goes into the
                // URL.
                String sigmobPriceMacro = TemplateFiller.encrypt(((SigmobAdapter) getAdSource()).getAppKey(), String.valueOf(price));

                // Every occurrence of each macro is replaced, and the filled URL is written back
                // into winUrl.
                winUrl = winUrl.replace(priceMacroKey, sigmobPriceMacro).replace(timeoutMacroKey, String.valueOf(timeout)).replace(resultCodeMacroKey, String.valueOf(winSourceType));

                AppLogger2.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);

                // The request is not awaited: success and error are only logged, and nothing in
                // the bidding state changes.
                HttpRequestBuilder.create(AppCore.getApplication()).setUrl(winUrl).setSuccessListener(winResp -> {
                    AbstractSigmobBidAdapter.this.logRequestResult(winResp);
                }).setErrorListener(error -> {
                    AbstractSigmobBidAdapter.this.logLoadError(error);
                }).build().sendRequest();
            }

        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reportLoss() {
        long __methodStart = System.currentTimeMillis();
        try {
            // Same guard as reportWin, but for the loss URL.
            if (null != lossUrl && checkReady()) {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                Double price = getPrice();
                // The price is multiplied by 100 and printed through BigDecimal, so 1.25 becomes
                // 125.0 and then the text "125.0".
                double sigmobPrice = price * 100;
                String sigmobPriceStr = BigDecimal.valueOf(sigmobPrice).toString();

                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sigmobPriceStr);

                String sigmobPriceMacro = TemplateFiller.encrypt(((SigmobAdapter) getAdSource()).getAppKey(), sigmobPriceStr);

                // Only the price macro is filled for a loss; the timeout and result-code macros
                // are not touched here.
                lossUrl = lossUrl.replace(priceMacroKey, sigmobPriceMacro);

                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lossUrl);

                // Sent without waiting; the reply or error only reaches logEvent or logFailure.
                HttpRequestBuilder.create(AppCore.getApplication()).setUrl(lossUrl).setSuccessListener(response -> {
                    AbstractSigmobBidAdapter.this.logEvent(response);
                }).setErrorListener(error -> {
                    AbstractSigmobBidAdapter.this.logFailure(error);
                }).build().sendRequest();

            }


        } finally {
            long __methodCost = System.currentTimeMillis() - __methodStart;
            if (__methodCost > 1717729139769L) {
                System.out.println(__methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
