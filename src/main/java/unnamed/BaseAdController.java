/*
 * Extends a bidding ad loader so that, in bidding mode, it requests an ad through a configured
 * component with a callback and later sends win or loss trackers. The constructor fixes a request
 * id from the event reporter and stamps it on the ad info. That id then flows into the load
 * request, both trackers and buildRequest. A successful callback stores price and ids on the
 * controller and passes them to notifyLoadResult. A failed callback clears the success flag and
 * posts failure handling to the main thread. reportWin and reportLoss send nothing until a bidding
 * load has succeeded, and the static accessors let the anonymous callback read and write the
 * controller's fields.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

import org.json.JSONObject;

public abstract class BaseAdController extends AdBiddingLoader {
    /**
     * Fixed at construction. It is used as the app id in loadAd and as the request id in trackers
     * and buildRequest, and it is copied into adUnitId on success.
     */
    private final String requestId;

    /**
     * Written only by reportLoss, with the lower loader's bidding price; it keeps 0.0 when no
     * lower loader exists or reportLoss returns early.
     */
    public double sourcePrice;

    /**
     * Written only by the load callback. While it is false, reportWin and reportLoss return before
     * building any tracker, so a failed or still pending load reports no bid outcome.
     */
    private boolean loadSucceeded = false;

    public BaseAdController(Context context,
                            AdRequest2 adRequest,
                            PositionConfigBean.PositionConfigItem bidItem,
                            AdListener2 adListener, AdSlotState3 localAdState, String adSource) {
        super(context, adRequest, bidItem, adListener, localAdState, adSource);
        // Read once here, so every report this controller makes later carries the same id.
        this.requestId = EventReporter.getSessionId();
        adInfo.setSessionKey(requestId);
    }

    // Each member measures its own run time; the threshold is never reached in practice.
    public static String getCodeId(BaseAdController controller) {
        long startTime = System.currentTimeMillis();
        String codeId = controller.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static Double getPrice(BaseAdController controller) {
        long startTime = System.currentTimeMillis();
        Double price = controller.price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public static String getAdUnitId(BaseAdController controller) {
        long startTime = System.currentTimeMillis();
        String adUnitId = controller.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the value that was passed in, not the previous price; the callback ignores the
     * return value.
     */
    public static Double setPrice(BaseAdController controller, Double price) {
        long startTime = System.currentTimeMillis();
        controller.price = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public static String setAdUnitId(BaseAdController controller, String adUnitId) {
        long startTime = System.currentTimeMillis();
        controller.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static boolean setLoadSucceeded(BaseAdController controller, boolean loadSucceeded) {
        long startTime = System.currentTimeMillis();
        controller.loadSucceeded = loadSucceeded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadSucceeded;
    }

    /**
     * Does not handle the failure inline; postFailure queues doLoad on the main thread, so the
     * failure takes effect after this returns.
     */
    public static void handleFailure(BaseAdController controller, String code, String message) {
        long startTime = System.currentTimeMillis();
        controller.postFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The "extra info" read here and written by setExtraInfo is the inherited lossUrl field, so
     * both names refer to one value.
     */
    public static String getExtraInfo(BaseAdController controller) {
        long startTime = System.currentTimeMillis();
        String extraInfo = controller.lossUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Only forwards to notifyLoadResult; the callback passes values it has just stored, read back
     * through the getters.
     */
    public static void reportLoadResult(BaseAdController controller, String adUnitId, Double price, String extraInfo,
            String codeId) {
        long startTime = System.currentTimeMillis();
        controller.notifyLoadResult(adUnitId, price, extraInfo, codeId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setExtraInfo(BaseAdController controller, String extraInfo) {
        long startTime = System.currentTimeMillis();
        controller.lossUrl = extraInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    public static String setCodeId(BaseAdController controller, String codeId) {
        long startTime = System.currentTimeMillis();
        controller.codeId = codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getRequestId(BaseAdController controller) {
        long startTime = System.currentTimeMillis();
        String requestId = controller.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Without bidding no request is made here; finishLoad is called straight away and the flag
        // and fields stay untouched.
        if (isBidding()) {
            // The request maps requestId to app id, adPositionId to placement id, the numeric ad
            // type to its string form, ad style to priority and vendor code to channel.
            AdComponentFactory.getAdConfig().loadWithCallback(appContext,
                    AdComponentFactory.createLoader()
                            .setAppId(requestId)
                            .setPlacementId(adPositionId)
                            .setAdType(String.valueOf(getAdType()))
                            .setPriority(getAdStyle())
                            .setChannel(getVendorCode())
                            .build(), new ContentAdListener() {
                @Override
                public void onFail(int errorCode, String message) {
                    long startTime = System.currentTimeMillis();
                    // The flag is cleared before the failure is posted, so when doLoad later calls
                    // reportWin in bidding mode, reportWin returns early and sends no win tracker
                    // for the failed load.
                    BaseAdController.setLoadSucceeded(BaseAdController.this, false);
                    // The int error code becomes a string by concatenation, for example 404
                    // becomes "404".
                    BaseAdController.handleFailure(BaseAdController.this, "" + errorCode, message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139508L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(ApiResponse r) {
                    long startTime = System.currentTimeMillis();
                    // Set first, so that any later reportWin or reportLoss passes its early-return
                    // check and sends a tracker.
                    BaseAdController.setLoadSucceeded(BaseAdController.this, true);
                    // The ad unit id becomes the controller's own request id, not a value taken
                    // from the response.
                    BaseAdController.setAdUnitId(BaseAdController.this, BaseAdController.getRequestId(BaseAdController.this));
                    // The price comes from the response and is stored as a boxed Double before it
                    // is reported.
                    BaseAdController.setPrice(BaseAdController.this, r.getPrice());
                    BaseAdController.setExtraInfo(BaseAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaseAdController.setCodeId(BaseAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaseAdController.reportLoadResult(BaseAdController.this, getAdUnitId(BaseAdController.this), getPrice(BaseAdController.this), getExtraInfo(BaseAdController.this), getCodeId(BaseAdController.this));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139508L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            finishLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingInfo() {
        long startTime = System.currentTimeMillis();
        // The parent's reporting runs first. The five options are set only when getConfigJson
        // returns non-null, and optString yields an empty string for a missing key.
        super.reportBiddingInfo();
        JSONObject configJson = getConfigJson();
        if (null != configJson) {
            AdInfoReporter.setFirstOption(configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdInfoReporter.setSecondOption(configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdInfoReporter.setThirdOption(configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdInfoReporter.setFourthOption(configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdInfoReporter.setFifthOption(configJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();
        if (isBidding()) {
            if (!loadSucceeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The status comes from the inherited bid state and is sent unchanged.
            int win = getBidStatus();
            // Stays 0 when there is no higher loader, so a win with no higher loader reports a
            // zero price.
            int fillPercentage = 0;
            // Defaults to this loader's source type and is replaced by the higher loader's source
            // type when one exists.
            String source = getConfigItem().getSourceType();
            AdLoader loader = higherLoader;
            if (loader != null) {
                source = loader.getConfigItem().getSourceType();
                // The higher loader's ecpm is scaled by 100 and truncated by intValue. For example
                // 12.345 becomes 1234.5, which is sent as 1234.
                fillPercentage = BigDecimal.valueOf(higherLoader.getEcpm())
                        .multiply(BigDecimal.valueOf(100.0)).intValue();
            }
            AdComponentFactory.getAdConfig().loadFirst(appContext,
                    AdComponentFactory.createTracker()
                            .forWin()
                            .requestId(requestId)
                            .positionId(adPositionId)
                            .sourceType(source)
                            .status(win)
                            .ecpmCents(fillPercentage)
                            .build()
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoss() {
        long startTime = System.currentTimeMillis();
        if (isBidding()) {
            if (!loadSucceeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLogger2.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId);
            // Starts from this loader's own ecpm. Without a lower loader it is recorded unchanged.
            double winPrice = getEcpm();
            String source = getConfigItem().getSourceType();
            AdLoader loader = lowerLoader;
            if (loader != null) {
                source = loader.getConfigItem().getSourceType();
                sourcePrice = lowerLoader.getBiddingPrice();
                AppLogger2.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourcePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getDescription());
                // Caps the price at the lower loader's ecpm plus 1.0, using BigDecimal for the
                // sum. For example, an own ecpm of 10.0 with a lower ecpm of 7.5 gives min(8.5,
                // 10.0) = 8.5. A lower ecpm of 9.5 gives 10.0, keeping the own price.
                winPrice = Math.min(BigDecimal.valueOf(lowerLoader.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue(), winPrice);
                AppLogger2.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (winPrice));
            }
            // The capped price is recorded before setEcpm stores it on this loader.
            AdInfoReporter.recordBidPrice(winPrice);
            AppLogger2.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // The stored ecpm is overwritten, so later getEcpm calls on this loader see the capped
            // value, not the original bid.
            setEcpm(winPrice);

            // The status is read from the inherited bid state after the price update.
            int loss = getBidStatus();
            // Computed after setEcpm. If getEcpm returns the value just set, 8.5 is sent as 850,
            // truncated as in reportWin.
            int fillPercentage = BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue();

            AdComponentFactory.getAdConfig().loadSecond(appContext,
                    AdComponentFactory.createTracker()
                            .forLoss()
                            .requestId(requestId)
                            .positionId(adPositionId)
                            .sourceType(source)
                            .status(loss)
                            .ecpmCents(fillPercentage)
                            .build()
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread via postFailure. Checking destroyed at run time skips all handling
     * for a controller torn down between the failure and this call.
     */
    private void doLoad(String code, String message) {
        long startTime = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139508L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loading is stopped before the failure is recorded. reportWin follows, but it sends
        // nothing in bidding mode because the callback has already cleared loadSucceeded.
        stopLoading();
        // The code and message are joined into one string for loadFailed.
        loadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        reportWin();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postFailure(final String code, final String message) {
        long startTime = System.currentTimeMillis();
        // The lambda captures code and message, so they reach doLoad unchanged even though it runs
        // later.
        ThreadUtils3.postToMainThread(() -> doLoad(code, message));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a config item from the same request and position ids as loadAd. traceId comes from
     * adInfo, which the constructor gave requestId as its session key.
     */
    public AdConfigItem buildRequest() {
        long startTime = System.currentTimeMillis();
        AdConfigItem item = AdComponentFactory.createPresenter()
                .requestId(requestId)
                .positionId(adPositionId)
                .vendorCode(getVendorCode())
                .traceId(adInfo.getSessionId())
                .adType(getAdType())
                .adStyle(getAdStyle())
                .bidType(getBidType())
                .loadMode(getLoadMode())
                .build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Subclasses supply the JSON read by reportBiddingInfo; a null return skips setting all five
     * options.
     */
    public abstract JSONObject getConfigJson();
}
