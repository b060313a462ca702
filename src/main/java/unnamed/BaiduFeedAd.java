/*
 * Loads one Baidu native feed ad through a BaiduNativeManager and exposes it to the surrounding
 * bidding framework. loadAd sends the request, and an anonymous FeedAdListener handles the result.
 * That listener keeps the first NativeResponse, may set an eCPM, wraps the response in a
 * NativeAdHolder and reports load, failure, no-ad and close events to the listener held by the
 * base class. showAd relies on that earlier load to find nativeAdData; without it, only
 * showNativeAd runs. The static helpers take the loader explicitly, and each does one thing: reads
 * or writes a single field, or makes a single base-class call.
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

/**
 * Feed-type bidding loader. Its ad state lives in two places: the nativeResponse field of this
 * class and the nativeAdData field inherited from BiddingAdLoader. The load callback fills both,
 * and showAd reads nativeAdData.
 */
public class BaiduFeedAd extends BiddingAdLoader {

    /**
     * Built once in the constructor and bound to the position id at that moment. Every later
     * loadAd call reuses the same manager, so a changed posId would not reach it.
     */
    private final BaiduNativeManager baiduManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list. getAdInstance, createAdInstance and
     * the price lookup all read it, so they only give meaningful results after a successful load.
     */
    private NativeResponse nativeResponse;

    /**
     * The manager is created after super(...) returns and reads this.posId at that point. It
     * therefore uses whatever position id the base constructor has stored.
     */
    public BaiduFeedAd(Context context, AdRequest2 request2, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdSlotState3 holder, String tag) {
        super(context, request2, configItem, adListener, holder, tag);
        baiduManager = new BaiduNativeManager(context, this.posId);
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        // Bidding support is decided entirely by the base class; this override returns its answer
        // unchanged.
        boolean returnValue = super.supportsBidding();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the inherited builder. The app sid is then read from
        // AppCore's config on every load, so a changed app id takes effect on the next request
        // without rebuilding the loader.
        RequestParameters requestParameters = buildRequestParams().build();
        baiduManager.setAppSid(AppCore.getConfig().getAppId());
        // The request is asynchronous and loadAd returns right after it is issued. The result only
        // arrives through the callbacks below, which run against this loader's fields.
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getLoadTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: an error message is recorded and
                // notifyLoadFailed is called. The early return skips setNativeResponse, so any
                // response kept from an earlier load is not replaced.
                if (list == null || list.size() == 0) {
                    setEmptyMessage(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyFailure(BaiduFeedAd.this);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139379L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept. With a list of three responses, the second and third are
                // dropped and never shown.
                setNativeResponse(BaiduFeedAd.this, list.get(0));
                // The price is parsed from the response's eCPM level only when isLoadFinished() is
                // true. Otherwise the eCPM is left as the base class has it. The parsed double is
                // boxed into the Double that updateEcpm takes.
                if (BaiduFeedAd.this.isLoadFinished()) {
                    double parsePrice = BaiduFeedAd.this.parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    updateEcpm(BaiduFeedAd.this, parsePrice);
                }
                // The wrapper starts out with the loader's constructor context, which showAd later
                // swaps for the activity. It is stored before onAdLoaded fires, so a listener that
                // shows the ad at once finds nativeAdData set.
                setAdWrapper(BaiduFeedAd.this, new NativeAdHolder(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getAdListener(BaiduFeedAd.this)));
                // peekLoadListener and getLoadListener both read the same listener field. The null
                // check therefore guards the call that follows, unless the field changes between
                // the two reads.
                if (peekLoadListener(BaiduFeedAd.this) != null) {
                    getLoadListener(BaiduFeedAd.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139379L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errCode, String errMsg) {
                long startTime = System.currentTimeMillis();
                // The detail text is the error code, then the string returned by StringDecoder,
                // then the SDK message. This same text is both logged and stored as the error
                // message.
                String errorDetails = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                AppLogger2.error(getFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDetails);
                setFailMessage(BaiduFeedAd.this, errorDetails);
                // This calls notifyLoadFailed, just as notifyFailure and notifyNoAd do. The
                // SDK-failure, no-ad and empty-list paths therefore end in the same base-class
                // call and differ only in log tag and stored message.
                notifyFailureSilently(BaiduFeedAd.this);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139379L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errCode, String errMsg) {
                long startTime = System.currentTimeMillis();
                // Built the same way as the failure text in onNativeFail, so both paths record the
                // same shape of message.
                String errorDetails = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                AppLogger2.error(getNoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDetails);
                setNoAdMessage(BaiduFeedAd.this, errorDetails);
                notifyNoAd(BaiduFeedAd.this);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139379L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getVideoSuccessTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139379L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(getVideoFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139379L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getCloseTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (peekCloseListener(BaiduFeedAd.this) != null) {
                    getCloseListener(BaiduFeedAd.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139379L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        NativeResponse returnValue = nativeResponse;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object returnValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Only a NativeAdHolder wrapper gets its context replaced with the showing activity.
            // Other NativeAdData types keep whatever context they already hold.
            if (nativeAdData instanceof NativeAdHolder) {
                ((NativeAdHolder)nativeAdData).setContext(activity);
            }

            // Routes the wrapper's callbacks through a ChainedAdListener built on the shared
            // listener and a null second argument. The onAdClosed override only calls super, so
            // closes follow the chained behaviour unchanged.
            nativeAdData.setAdCallback(new ChainedAdListener(listener, null) {
                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdClosed();
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139379L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(activity);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType returnValue = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Forwards the boxed price to the base class setter. It is only called from onNativeLoad when
     * isLoadFinished() is true.
     */
    public static void updateEcpm(BaiduFeedAd adLoader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adLoader.setEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-ad detail text. This helper, setFailMessage and setEmptyMessage all write the
     * same error message through setErrorMessage, so the last path to run decides what is stored.
     */
    public static void setNoAdMessage(BaiduFeedAd adLoader, String message) {
        long startTime = System.currentTimeMillis();
        adLoader.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the empty-list case. It calls notifyLoadFailed, the same as the other two notify
     * helpers.
     */
    public static void notifyFailure(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeFail. Its body matches notifyFailure, so a "silent" failure reaches the base
     * class exactly like an ordinary one.
     */
    public static void notifyFailureSilently(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field. It is passed into the NativeAdHolder at load time, so
     * later reassigning the field does not change the holder's copy.
     */
    public static AdListener2 getAdListener(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = adLoader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Reads the same listener field as getCloseListener. onLpClosed uses it as a null check before
     * calling through.
     */
    public static AdListener2 peekCloseListener(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = adLoader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Stores the SDK failure detail, built as code, decoded separator and message, as the loader's
     * error message.
     */
    public static void setFailMessage(BaiduFeedAd adLoader, String message) {
        long startTime = System.currentTimeMillis();
        adLoader.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every tag helper here returns the same inherited tag field. Log lines for video failure,
     * load, no-ad, failure, close and video success therefore all carry one tag per loader.
     */
    public static String getVideoFailTag(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        String returnValue = adLoader.tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Supplies the tag for the info line logged when onNativeLoad begins, before the list is
     * checked.
     */
    public static String getLoadTag(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        String returnValue = adLoader.tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns the listener that receives onAdLoaded. It is the same object that peekLoadListener
     * checks for null.
     */
    public static AdListener2 getLoadListener(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = adLoader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Static read of the stored response. onNativeLoad calls it after setNativeResponse, so it
     * returns the first element of the list just received.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        NativeResponse returnValue = adLoader.nativeResponse;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Same listener field as peekCloseListener. Calling onAdClosed on it is safe only after that
     * null check has passed.
     */
    public static AdListener2 getCloseListener(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = adLoader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Tag used when the SDK reports that no ad is available.
     */
    public static String getNoAdTag(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        String returnValue = adLoader.tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Assigns the inherited nativeAdData that showAd later reads. It returns its argument, and
     * onNativeLoad ignores that return value.
     */
    public static NativeAdData setAdWrapper(BaiduFeedAd adLoader, NativeAdData nativeAdData) {
        long startTime = System.currentTimeMillis();
        adLoader.nativeAdData = nativeAdData;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * Null-check half of the load notification. It reads the same field that getLoadListener
     * returns.
     */
    public static AdListener2 peekLoadListener(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = adLoader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Records the message for a null or empty result list before notifyFailure is called, so the
     * failure that gets reported has a message attached.
     */
    public static void setEmptyMessage(BaiduFeedAd adLoader, String message) {
        long startTime = System.currentTimeMillis();
        adLoader.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the context given to the constructor. NativeAdHolder is built with it at load time,
     * before showAd replaces it with an activity.
     */
    public static Context getContext(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        Context returnValue = adLoader.context;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Overwrites any earlier response on every non-empty load. It returns the value just stored,
     * which the caller ignores.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd adLoader, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        adLoader.nativeResponse = nativeResponse;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Tag for the error log written in onNativeFail.
     */
    public static String getFailTag(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        String returnValue = adLoader.tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Tag for the info log written when the landing page closes.
     */
    public static String getCloseTag(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        String returnValue = adLoader.tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Tag for the info log written when video caching succeeds.
     */
    public static String getVideoSuccessTag(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        String returnValue = adLoader.tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Used by onNoAd. Like the other notify helpers, it ends in notifyLoadFailed, so the base
     * class cannot tell "no ad" apart from a failure through this call.
     */
    public static void notifyNoAd(BaiduFeedAd adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
