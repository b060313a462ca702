/*
 * Loads one Baidu feed ad for the configured position through a BaiduNativeManager, keeps the
 * first NativeResponse it returns, wraps it in a NativeAdHolder stored as the inherited
 * nativeAdData, and then tells the listener that the ad loaded. An empty result, a failure or a
 * no-ad callback instead records an error message and then calls notifyLoadFailed, in that order.
 * The static helpers take the loader as an explicit argument and read or write its inherited state
 * (tag, adListener, context, nativeAdData, ecpm) for the anonymous feed listener inside loadAd.
 * loadAd has to succeed before getAdInstance, createAdInstance and showAd have a response to work
 * with; until then nativeResponse is null. showAd binds the holder to the showing Activity,
 * installs a chained callback and then defers to showNativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduNativeAdLoader extends BiddingAdLoader {

    /**
     * Built once in the constructor for posId, so every loadAd call on this loader reuses the same
     * manager and position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * overwrites it; getAdInstance, createAdInstance and the NativeAdHolder all read this value.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(
            final Context context,
            final AdRequest2 adRequest,
            final PositionConfigBean.PositionConfigItem positionConfig,
            final AdListener2 adListener,
            final AdSlotState3 currentSlotState,
            final String contextId) {

        super(context, adRequest, positionConfig, adListener, currentSlotState, contextId);
        // posId is read after super(...) returns, so it holds whatever the base constructor set
        // from the position config.
        nativeManager = new BaiduNativeManager(context, posId);
    }

    /**
     * Returns the loader's adListener; loadAd passes it as the third argument of the
     * NativeAdHolder it creates.
     */
    public static AdListener2 getAdInfo(BaiduNativeAdLoader loader) {
        // Each helper reads currentTimeMillis before and after its single field access or call,
        // and prints only when the difference exceeds the fixed constant; the value returned never
        // depends on this check.
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only records the message through setErrorMessage; handleNoAd does the notifying afterwards,
     * so the message is in place before listeners hear of the failure.
     */
    public static void reportNoAd(BaiduNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the response in one
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduNativeAdLoader loader, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * dispatchFailure, handleLoadError and handleNoAd all end in notifyLoadFailed; the
     * onNativeFail, empty-list and onNoAd paths each use their own one.
     */
    public static void dispatchFailure(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse getNativeResponse(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Used by onNativeFail before dispatchFailure, with the message built from the SDK code and
     * description.
     */
    public static void reportNativeFail(BaiduNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForVideoFailure(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForLoad(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the inherited nativeAdData field, which showAd later checks and configures before
     * display.
     */
    public static NativeAdData setAdInteraction(BaiduNativeAdLoader loader, NativeAdData nativeAdData) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * Forwards the parsed price to setEcpm; loadAd calls it only when isLoadFinished() is true.
     */
    public static void setPrice(BaiduNativeAdLoader loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForNoAd(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getAdInfoCopy(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportEmptyLoad(BaiduNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListener(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the context given to the constructor; the holder starts with it and showAd replaces
     * it with the Activity.
     */
    public static Context getContext(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getTagForFail(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void handleLoadError(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForVideo(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void handleNoAd(BaiduNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base answer; bidding support is whatever BiddingAdLoader reports.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base class's buildRequestParams, so targeting set there
        // applies to this feed request.
        final RequestParameters.Builder builder = buildRequestParams();
        RequestParameters requestParameters = builder.build();
        // The app sid is set from AppCore's config before every request rather than once in the
        // constructor.
        nativeManager.setAppSid(AppCore.getConfig().getAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                // List<NativeResponse> 返回一个或多个广告结果
                AppLogger2.info(getTagForLoad(BaiduNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null and an empty list are handled alike: error message first, then
                // notifyLoadFailed, then an early return, so nativeResponse and nativeAdData keep
                // their earlier values and onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    reportEmptyLoad(BaiduNativeAdLoader.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadError(BaiduNativeAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139381L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 将广告返回值存储起来，展示时使用
                setNativeResponse(BaiduNativeAdLoader.this, list.get(0));
                // The price comes from the response's ECPM level string through parsePrice and is
                // stored only when isLoadFinished() is true; otherwise the ecpm is left as it was.
                if (isLoadFinished()) {
                    setPrice(BaiduNativeAdLoader.this, parsePrice(BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this).getECPMLevel()));
                }
                // The holder gets the constructor context, the response just stored and the
                // adListener; it is created even when the listener is null.
                setAdInteraction(BaiduNativeAdLoader.this, new NativeAdHolder(BaiduNativeAdLoader.getContext(BaiduNativeAdLoader.this), BaiduNativeAdLoader.getNativeResponse(BaiduNativeAdLoader.this), BaiduNativeAdLoader.getAdInfo(BaiduNativeAdLoader.this)));
                // The null check only guards the onAdLoaded call; the response and holder have
                // already been stored.
                if (getAdInfoCopy(BaiduNativeAdLoader.this) != null) {
                    getAdListener(BaiduNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139381L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String errorDesc) {
                long startTime = System.currentTimeMillis();
                // The message is the numeric code, a decoded separator and the SDK description
                // joined in that order, so code 40 with description "x" gives "40", then the
                // separator, then "x".
                final String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDesc;
                AppLogger2.error(getTagForFail(BaiduNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Same order as the empty-list path: the error message is set before the failure
                // is dispatched, so anything reacting to notifyLoadFailed can read it.
                reportNativeFail(BaiduNativeAdLoader.this, msg);
                dispatchFailure(BaiduNativeAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139381L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The video download callbacks only log; neither one changes the stored response, the
            // price or the load outcome.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getTagForVideo(BaiduNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139382L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page triggers nothing here apart from the timing check.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139382L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like onNativeFail, with its own tag and helpers: message, error log, error
            // text, then notifyLoadFailed.
            @Override
            public void onNoAd(int code, String errorDesc) {
                long startTime = System.currentTimeMillis();
                final String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDesc;
                AppLogger2.error(getTagForNoAd(BaiduNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportNoAd(BaiduNativeAdLoader.this, msg);
                handleNoAd(BaiduNativeAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139382L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(getTagForVideoFailure(BaiduNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139382L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out the raw SDK response, or null if no load has succeeded yet.
     */
    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        NativeResponse response = this.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        // reads an internal field of the SDK response by reflection
        Object baiduNativeResponse = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeResponse;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When no holder exists, no callback is installed, but showNativeAd still runs below.
        if (nativeAdData != null) {
            // Only a NativeAdHolder is rebound to the showing Activity; any other NativeAdData
            // keeps its own context.
            if (nativeAdData instanceof NativeAdHolder) {
                NativeAdHolder nativeAd = (NativeAdHolder) nativeAdData;
                nativeAd.setContext(activity);
            }
            // The chained listener wraps adListener with a null second argument; its onAdClosed
            // override only calls super, so close events take the chained listener's normal route.
            nativeAdData.setAdCallback(new ChainedAdListener(adListener, null) {
                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdClosed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139382L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Display is left to the base class's showNativeAd, which runs after the holder has its
        // Activity and callback.
        showNativeAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports INTERACTION as the source type for this feed loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
