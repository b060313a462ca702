/*
 * Loads one Baidu native feed ad for a bidding slot and hands it to the shared ad pipeline of the
 * base loader. The constructor builds a BaiduNativeManager from the base class's appId. loadAd
 * requests a feed ad sized to the screen width at a 16:9 ratio, and its FeedAdListener routes the
 * result. A failure, a no-ad answer or an empty list records a message and calls notifyLoadFailed.
 * A success keeps the first NativeResponse, may set the ecpm from its level, wraps it in a
 * BaiduNativeAd2 stored as nativeAdData, preloads video and signals onAdLoaded. showAd depends on
 * that nativeAdData and on a container. Each static helper reads a field, writes a field, or
 * forwards to one base-class call on the instance it is given, which lets the anonymous callbacks
 * reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * loadAd must complete successfully before showAd, getAdInstance or createAdInstance have a
 * response to work with, because nativeResponse stays null until onNativeLoad receives a non-empty
 * list.
 */
public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Created once per loader with the base appId; loadAd then sets the app sid from the global
     * config before every request, so that config value is the one in effect when the request is
     * made.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response from the most recent successful load and is null before that;
     * onNativeLoad writes it directly, and getAdInstance, createAdInstance and the callback
     * helpers read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState3 container, String sdkConfig) {
        super(context, request, positionConfigItem, listener, container, sdkConfig);
        this.nativeManager = new BaiduNativeManager(context, this.appId, true);
    }

    /**
     * Returns the context passed to the constructor; onNativeLoad uses it to build the
     * BaiduNativeAd2 before showAd swaps in the showing Activity.
     */
    public static Context getContext(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = ad.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Forwards to the base recordError; onNoAd uses it so the code-and-reason text is stored
     * before the failure is reported.
     */
    public static void recordNoAdError(BaiduFeedAd3 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field fresh on each call, so callers see whatever onNativeLoad assigned just
     * before.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Like resetAfterEmpty and clearPendingState, it only calls notifyLoadFailed; onNativeFail
     * uses this one, the empty-list branch uses resetAfterEmpty and onNoAd uses clearPendingState.
     */
    public static void resetAfterFailure(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener given to the constructor, which may be null; onNativeLoad calls
     * onAdLoaded through it only after a null check.
     */
    public static AdListener2 getFeedListener(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void resetAfterEmpty(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeFail to store the combined code-and-reason message before resetAfterFailure
     * reports the failure.
     */
    public static void recordErrorMessage(BaiduFeedAd3 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This getter and the other positionId getters below all return the same field, which the
     * callbacks pass as the log tag to AppLogger2.
     */
    public static String getPositionId(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getAdLogTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Passes the parsed price straight to setEcpm; onNativeLoad calls it only when
     * isLoadFinished() is true, so in the other case the ecpm keeps its previous value.
     */
    public static void setPrice(BaiduFeedAd3 ad, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEcpm(price);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use the response in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getLogTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener2 getFeedListenerCopy(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used for the empty-list case in onNativeLoad, where the message comes from the decoded
     * constant instead of an SDK code and reason.
     */
    public static void setErrorMessage(BaiduFeedAd3 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListenerForCallback(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the base class's nativeAdData, which showAd reads later to attach callbacks; it
     * returns the stored object.
     */
    public static NativeAdData setDisplayAd(BaiduFeedAd3 ad, NativeAdData nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAdData = nativeAdData;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static String getRequestTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getAdSlotTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getVideoTag(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void clearPendingState(BaiduFeedAd3 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the base class's answer unchanged, so this loader's bidding support is decided by
     * BiddingAdLoader.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // The height is the width divided by 16/9 and truncated, so a 1080-pixel-wide screen gives
        // 1080 / 1.7777778 = 607.49…, cast to 607.
        RequestParameters parameters = buildRequestParams().setWidth(screenWidth).setHeight((int) (screenWidth / (16f / 9f))).build();
        // The app sid from AppCore's config replaces whatever sid the manager was built with, on
        // every load.
        this.nativeManager.setAppSid(AppCore.getConfig().getAppId());
        // The callbacks arrive later from the SDK; loadAd itself returns right after the request
        // is issued and reports nothing.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getAdSlotTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139384L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is the numeric code, a decoded separator and the SDK reason joined
                // as one string; the same text is logged, then recorded.
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                AppLogger2.error(getRequestTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                recordErrorMessage(BaiduFeedAd3.this, errorMessage);
                // The error is recorded before notifyLoadFailed runs, so the message is already
                // stored when the failure is signalled.
                resetAfterFailure(BaiduFeedAd3.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139384L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getAdLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list goes down the same record-then-fail path as onNoAd, and the
                // method returns before nativeResponse is touched, so any earlier response is
                // kept.
                if (list == null || list.size() == 0) {
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    setErrorMessage(BaiduFeedAd3.this, errorMsg);
                    resetAfterEmpty(BaiduFeedAd3.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717729139384L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used and any others in the list are ignored; the
                // field is assigned directly here, not through setNativeResponse.
                nativeResponse = list.get(0);
                if (isLoadFinished()) {
                    // parsePrice turns the SDK's eCPM level into the Double handed to setPrice.
                    setPrice(BaiduFeedAd3.this, parsePrice(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel()));
                }
                // The wrapper gets the constructor's context, the new response and the listener;
                // showAd swaps the context for the Activity later.
                setDisplayAd(BaiduFeedAd3.this, new BaiduNativeAd2(BaiduFeedAd3.getContext(BaiduFeedAd3.this), BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getFeedListenerCopy(BaiduFeedAd3.this)));
                ((XAdNativeResponse) BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                // The listener is read twice through two helpers that return the same field; with
                // a null listener the load still completes, and no one is notified.
                if (BaiduFeedAd3.getListenerForCallback(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getFeedListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139384L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int p0, String p1) {
                long currentTimeMillis = System.currentTimeMillis();
                // Builds the message the same way as onNativeFail: code, a decoded separator, then
                // the SDK text.
                String errorMsg = p0 + StringDecoder.decode(new byte[]{}, new byte[]{}) + p1;
                AppLogger2.error(getLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordNoAdError(BaiduFeedAd3.this, errorMsg);
                clearPendingState(BaiduFeedAd3.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139384L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getPositionId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139384L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getVideoTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139384L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the cache as valid in every case, without looking at the age of the response or
     * whether a load succeeded.
     */
    @Override
    public boolean isCacheValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the raw SDK response, which is null if no load has succeeded yet.
     */
    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = this.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * The field name passed to ReflectUtils is a decoded constant, and anything thrown while
     * resolving or reading it propagates to the caller through the throws Throwable clause.
     */
    @Override
    public Object createAdInstance() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the response through reflection
        Object instance = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing needs both a container holder and its inner container; if either is missing, the
        // error is logged, recorded and reported through notifyLoadFailed, and nothing is shown.
        if (adContainer == null || adContainer.getContainer() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.error(this.positionId, errorMsg);
            recordError(errorMsg);
            notifyLoadFailed();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717729139385L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When nativeAdData is null, the callback setup is skipped and showNativeAd still runs, so
        // what happens then depends on the base class.
        if (nativeAdData != null) {
            // Replaces the context captured at load time with the Activity doing the showing, only
            // for BaiduNativeAd2 instances.
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            // Callbacks go through a ChainedAdListener built around this loader's adListener with
            // a null second argument; the onAdClosed override only defers to the chained
            // behaviour.
            nativeAdData.setAdCallback(new ChainedAdListener(this.adListener, null) {
                @Override
                public void onAdClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdClosed();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1717729139384L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Display itself is delegated to the base class's showNativeAd once the context and
        // callbacks are in place.
        showNativeAd(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identifies this loader to the pipeline as a feed source, whatever the slot configuration
     * says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
