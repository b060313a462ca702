/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first returned response, and wraps
 * it in a native-ad object that the inherited display path later shows. The constructor binds the
 * manager to the placement. loadAd then fires an asynchronous request whose callbacks either
 * record an error and call notifyLoadFailed, or store the response, set the eCPM, build
 * nativeAdData and tell adListener. showAd, getAdInstance and createAdInstance all depend on a
 * successful load first, because nativeResponse stays null until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd2 extends BiddingAdLoader {
    /**
     * Holds the first response from the latest successful load. It is overwritten on every
     * non-empty result and stays null until one arrives.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader in the constructor and reused for every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context,
                        AdRequest2 request,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener2 listener,
                        AdSlotState3 container,
                        String tag) {
        super(context, request, positionConfigItem, listener, container, tag);
        // Runs after super, so it uses the adPlaceId that the superclass constructor has already
        // made available.
        this.nativeManager = new BaiduNativeManager(context, adPlaceId);
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();

        // The bidding decision is left entirely to the superclass.
        boolean supported = super.supportsBidding();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supported;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // The request parameters come from the superclass builder, so this class adds no request
        // options of its own.
        RequestParameters parameters = buildRequestParams().build();
        // The app sid is read from the global config before every request, not once at
        // construction.
        nativeManager.setAppSid(AppCore.getConfig().getAppId());
        // The result comes back through this listener after loadAd has returned, so callers must
        // wait for adListener or the failure notification.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();

                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger2.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                notifyLoadFailed();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long startTime = System.currentTimeMillis();

                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. The early return leaves nativeResponse
                // and nativeAdData as they were.
                if (responses == null || responses.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used, and any others in the list are ignored.
                nativeResponse = responses.get(0);
                // The price is set only when isLoadFinished reports true. parsePrice turns the
                // SDK's eCPM level into the double passed to setEcpm.
                if (isLoadFinished()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // Style type 37 gets BaiduNativeAd2, which takes the context and later the showing
                // activity. This branch also starts preloading video by treating the response as
                // an XAdNativeResponse.
                if (nativeResponse.getStyleType() == 37) {
                    AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd2(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    // Every other style type gets the plain BaiduNativeAd wrapper, which takes no
                    // context.
                    AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd(nativeResponse, adListener);
                }

                // Success is reported only after nativeAdData is assigned, so a listener that
                // shows right away finds the wrapper ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();

                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();

                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLogger2.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorMessage(errorMessage);
                notifyLoadFailed();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // When nothing has loaded, the wrapper setup is skipped, but showNativeAd is still called
        // below.
        if (nativeAdData != null) {
            // Only the type-37 wrapper is given the activity, which replaces the context it was
            // built with.
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            // Chains the loader's adListener, with null as the second argument. The onAdClosed
            // override only delegates to super.
            nativeAdData.setAdCallback(new ChainedAdListener(adListener, null) {
                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();

                    super.onAdClosed();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The actual display is left to the inherited showNativeAd.
        showNativeAd(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        // Always reports FEED, whichever wrapper was chosen.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads an internal field of the SDK response by reflection
        Object instance = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    @Override
    public Object getAdInstance() {
        long startTime = System.currentTimeMillis();

        NativeResponse response = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }
}
