/*
 * Loads one Baidu express feed ad through BaiduNativeManager and reports what happens to it to the
 * AdListener2 held by the BiddingAdLoader base. loadAd sends the request; on a non-empty result
 * the first ExpressResponse is kept, its eCPM may be recorded, an interaction listener is attached
 * and render() is called, and onAdLoaded is sent only from a successful render. No-ad, native
 * failure, an empty result and render failure each store a message with setLoadFailMessage and
 * then call notifyLoadFailed. showAd is meant to run after a successful render: it binds the
 * activity and adds the rendered view to the slot container. The static helpers let the anonymous
 * SDK callbacks reach the loader's logTag, adListener, expressResponse and failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Adapter between the Baidu express ad API and this app's loader contract: getAdInstance,
 * createAdInstance, showAd and getAdSourceType expose the loaded response to the base class and
 * its callers.
 */
public class BaiduExpressAd extends BiddingAdLoader {
    /**
     * Same value that showAd compares getStyleType() against when it picks the narrower layout.
     */
    private static final int AD_STYLE_TYPE_FEED = 41;
    /**
     * Null until onNativeLoad receives a non-empty list; it then holds the first response, and
     * getAdInstance, createAdInstance and showAd all read it from here.
     */
    private ExpressResponse expressResponse;
    /**
     * One manager per loader, bound to this loader's position id; loadAd reuses it for every
     * request.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduExpressAd(Context context, AdRequest2 loadRequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener2, AdSlotState3 adContainer, String tag) {
        super(context, loadRequest, configItem, listener2, adContainer, tag);
        // Reads posId after super(...) has returned, so it sees whatever value the superclass
        // constructor left in that field.
        this.nativeManager = new BaiduNativeManager(context, this.posId);
    }

    /**
     * Ends the load as failed by calling notifyLoadFailed; onNoAd calls it after the failure
     * message has been stored, so the message is in place when the failure is reported.
     */
    public static void releaseAd(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the inherited logTag; onAdRenderSuccess uses it as the log tag.
     */
    public static String getAdId(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Calls notifyLoadFailed; used on the empty-list branch of onNativeLoad after setLoadError has
     * stored the message.
     */
    public static void recycleAd(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores the render failure text with setLoadFailMessage; onAdRenderFail calls
     * finishRenderFail right after, so the message is set before the failure is reported.
     */
    public static void reportError(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the inherited adListener, which may be null; onAdClick checks this value before it
     * calls onAdClicked.
     */
    public static AdListener2 getAdListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag for the landing-page-closed log line.
     */
    public static String getLandingPageTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Stores the native failure text; onNativeFail follows it with finishLoad.
     */
    public static void reportLoadError(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the same adListener field; onAdExposed uses it for the null check before onAdShowed.
     */
    public static AdListener2 getListenerCopy(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag for the render failure log line.
     */
    public static String getRenderFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Returns logTag for the union click log line, the only work onAdUnionClick does.
     */
    public static String getUnionClickTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Returns logTag for the log line written when onNativeLoad starts.
     */
    public static String getLoadTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Writes expressResponse on the loader from inside the SDK callback and returns the same
     * response; the caller ignores the return value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse response) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.expressResponse = response;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return response;
    }

    /**
     * Returns logTag for the no-ad error log line.
     */
    public static String getNoAdTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Calls notifyLoadFailed after onNativeFail has stored its message.
     */
    public static void finishLoad(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Calls notifyLoadFailed after a render failure, so a response that loaded but could not
     * render still counts as a failed load.
     */
    public static void finishRenderFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns logTag for the video download success log line.
     */
    public static String getVideoSuccessTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Reads the stored response; onNativeLoad calls it only after setExpressResponse, so it is not
     * null there.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        ExpressResponse response = baiduExpressAd.expressResponse;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return response;
    }

    /**
     * Stores the message for the case where onNativeLoad gets a null or empty list.
     */
    public static void setLoadError(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on this value after a separate read of the
     * same field has passed the null check.
     */
    public static AdListener2 getClickListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag for the video download failure log line.
     */
    public static String getVideoFailTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Stores the no-ad text, built as error code, separator and SDK message.
     */
    public static void setNoAdError(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setLoadFailMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener for the onAdShowed call.
     */
    public static AdListener2 getExposureListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag; onNativeFail uses it for its error log line.
     */
    public static String getLpClosedTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Passes the parsed price to setEcpmPrice; the double from parsePrice is boxed into the Double
     * parameter.
     */
    public static void setEcpm(BaiduExpressAd baiduExpressAd, Double price) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setEcpmPrice(price);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns adListener for the onAdLoaded call made from onAdRenderSuccess.
     */
    public static AdListener2 getLoadedListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns adListener; onAdRenderSuccess uses it for the null check before onAdLoaded.
     */
    public static AdListener2 getRenderListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Returns logTag for the exposure log line.
     */
    public static String getExposureTag(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String logTag = baiduExpressAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Adds nothing to the base class: the result is whatever BiddingAdLoader.supportsBidding
     * returns.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return supportsBidding;
    }

    /**
     * Starts an asynchronous request; the outcome comes back only through the listener below, so a
     * caller learns of success or failure through adListener, notifyLoadFailed and the stored
     * failure message, never from this method.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base class builder, so any size or extra settings it
        // adds apply to this request.
        final RequestParameters build = buildRequestParams().build();
        // Sets the app id from the global config on each load, before loadExpressAd, so the
        // request carries the current configured id.
        this.nativeManager.setAppSid(AppCore.getConfig().getAppId());
        this.nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                long startTime2 = System.currentTimeMillis();
                String logMsg = errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg;
                AppLogger2.error(BaiduExpressAd.getNoAdTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + logMsg);
                BaiduExpressAd.setNoAdError(BaiduExpressAd.this, logMsg);
                BaiduExpressAd.releaseAd(BaiduExpressAd.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1717729139383L) {
                    System.out.println(String.valueOf(endTime - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(BaiduExpressAd.getVideoFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1717729139383L) {
                    System.out.println(String.valueOf(endTime - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(BaiduExpressAd.getVideoSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1717729139383L) {
                    System.out.println(String.valueOf(endTime - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(BaiduExpressAd.getLandingPageTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1717729139383L) {
                    System.out.println(String.valueOf(endTime - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                long startTime2 = System.currentTimeMillis();
                String logMsg = errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg;
                AppLogger2.error(BaiduExpressAd.getLpClosedTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + logMsg);
                BaiduExpressAd.reportLoadError(BaiduExpressAd.this, logMsg);
                BaiduExpressAd.finishLoad(BaiduExpressAd.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1717729139383L) {
                    System.out.println(String.valueOf(endTime - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> adList) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(BaiduExpressAd.getLoadTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (adList != null && adList.size() != 0) {
                    BaiduExpressAd.setExpressResponse(BaiduExpressAd.this, adList.get(0));
                    // The eCPM level is parsed and stored only when isLoadFinished() returns true;
                    // otherwise no price is set here.
                    if (BaiduExpressAd.this.isLoadFinished()) {
                        BaiduExpressAd baiduExpressAd = BaiduExpressAd.this;
                        // getECPMLevel returns the price as a string; parsePrice from the base
                        // class turns it into a double before setEcpm stores it.
                        double parsePrice = baiduExpressAd.parsePrice(BaiduExpressAd.getExpressResponse(baiduExpressAd).getECPMLevel());
                        BaiduExpressAd.setEcpm(BaiduExpressAd.this, parsePrice);
                    }
                    // The listener is attached before render() so the render success or failure
                    // callbacks already have a receiver when rendering reports back.
                    BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long startTime3 = System.currentTimeMillis();
                            AppLogger2.error(BaiduExpressAd.getClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                            if (BaiduExpressAd.getAdListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getClickListener(BaiduExpressAd.this).onAdClicked();
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime3 > 1717729139383L) {
                                System.out.println(String.valueOf(endTime - startTime3) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            long startTime3 = System.currentTimeMillis();
                            AppLogger2.error(BaiduExpressAd.getExposureTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                            if (BaiduExpressAd.getListenerCopy(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getExposureListener(BaiduExpressAd.this).onAdShowed();
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime3 > 1717729139383L) {
                                System.out.println(String.valueOf(endTime - startTime3) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onAdRenderFail(View adView, String reason, int errorCode) {
                            long startTime3 = System.currentTimeMillis();
                            String logMsg2 = errorCode + StringDecoder.decode(new byte[0], new byte[0]) + reason;
                            AppLogger2.error(BaiduExpressAd.getRenderFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + logMsg2);
                            BaiduExpressAd.reportError(BaiduExpressAd.this, logMsg2);
                            BaiduExpressAd.finishRenderFail(BaiduExpressAd.this);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime3 > 1717729139383L) {
                                System.out.println(String.valueOf(endTime - startTime3) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime3 = System.currentTimeMillis();
                            AppLogger2.error(BaiduExpressAd.getAdId(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]) + width + StringDecoder.decode(new byte[0], new byte[0]) + height);
                            if (BaiduExpressAd.getRenderListener(BaiduExpressAd.this) != null) {
                                BaiduExpressAd.getLoadedListener(BaiduExpressAd.this).onAdLoaded();
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime3 > 1717729139383L) {
                                System.out.println(String.valueOf(endTime - startTime3) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long startTime3 = System.currentTimeMillis();
                            AppLogger2.error(BaiduExpressAd.getUnionClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime3 > 1717729139383L) {
                                System.out.println(String.valueOf(endTime - startTime3) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    });
                    // Render is started only after the response is stored and its listener
                    // attached; its result arrives through onAdRenderSuccess or onAdRenderFail.
                    BaiduExpressAd.getExpressResponse(BaiduExpressAd.this).render();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime2 > 1717729139383L) {
                        System.out.println(String.valueOf(endTime - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    // Returns so the success branch never reaches the empty-list failure handling
                    // below.
                    return;
                }
                // Reached only when adList is null or has no elements: a message is stored and the
                // load is reported failed through recycleAd.
                setLoadError(BaiduExpressAd.this, StringDecoder.decode(new byte[0], new byte[0]));
                BaiduExpressAd.recycleAd(BaiduExpressAd.this);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1717729139383L) {
                    System.out.println(String.valueOf(endTime2 - startTime2) + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse = this.expressResponse;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return expressResponse;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object mExpressAd = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return mExpressAd;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both a missing response and one the SDK reports as no longer available lead to the same
        // -100 error, and no view is added.
        if (this.expressResponse == null || !this.expressResponse.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            View mExpressAd = this.expressResponse.getExpressAdView();
            // A container of null or a null express view also gives -100, so addView is never
            // called with a null parent or child.
            if (this.adContainer.getContainer() == null || mExpressAd == null) {
                notifyError(-100, StringDecoder.decode(new byte[0], new byte[0]));
            } else {
                // Style type 41 gets a width of three quarters of the screen, e.g. 1080 px gives
                // 1080 * 3 / 4 = 810 px; any other style uses -1 (MATCH_PARENT). Height is -2
                // (WRAP_CONTENT) in both cases.
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == 41 ? new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, -2) : new ViewGroup.LayoutParams(-1, -2);
                // The activity is bound before the view is added, so clicks on the visible ad
                // already have an activity to use.
                this.expressResponse.bindInteractionActivity(activity);
                // Adds the view on top of whatever the container already holds; nothing is removed
                // first.
                this.adContainer.getContainer().addView(mExpressAd, layoutParams);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139384L) {
            System.out.println(String.valueOf(endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }
}
