/*
 * Wraps a full-screen interstitial from the com.qq.e SDK in the BiddingRewardAdapter flow.
 * onFinished builds a UnifiedInterstitialAD on the adapter's activity and gives it a listener.
 * That listener turns SDK events (no fill, receive, exposure, click, close, video complete) into
 * base-class state changes and AdListener2 calls, then the method sets muted video options and
 * starts the load. Afterwards callers use showAd to display the ad, loadFallbackAd or reportEvent
 * to send bidding win or loss notices, getAdInfo for report data, and release to destroy the SDK
 * object. Most SDK-facing methods need interstitialAd to have been set by onFinished and do
 * nothing while it is null; buildReportData passes it on without that check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Each adapter instance holds one SDK interstitial in interstitialAd. The inherited loaded flag is
 * set here only in onADReceive, and nothing in this class resets it.
 */
public class GdtInterstitialAdapter extends BiddingRewardAdapter {

    /**
     * 广点通插屏SDK
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to BiddingRewardAdapter and does no SDK work, so nothing
     * loads until onFinished runs. Fields used later, such as context, listener, tag, posId,
     * bidId, winPrice and loaderName, come from the base class.
     */
    public GdtInterstitialAdapter(Context context, AdRequest2 requestInfo, PositionConfigBean.PositionConfigItem slot, AdListener2 listener, AdSlotState3 slotState, String biddingPrice) {
        super(context, requestInfo, slot, listener, slotState, biddingPrice);
    }

    /**
     * 加载广点通全屏插屏广告
     */
    @Override
    public void onFinished() {
        // Like every method here, it takes a start time and at each exit prints the elapsed
        // milliseconds only if they pass a fixed bound. These timing blocks change no field and no
        // return value.
        long startTime = System.currentTimeMillis();
        // The SDK object is built with an Activity, so without one the attempt fails at once. The
        // base class is told through notifyLoadFailed and setError, no SDK listener is installed,
        // and so no SDK callback will follow for this attempt.
        if (this.getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.info(tag, message);
            notifyLoadFailed();
            setError(message);
            // The toast appears only when the app config is in debug mode. It joins a decoded
            // string, loaderName and the same message that was logged and stored.
            if (AppCore.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + " " + message, Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139658L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here keeps the SDK object from ever being built with a null activity.
            return;
        }
        // The callbacks read the interstitialAd field when they run, not when this object is made,
        // so they see the instance assigned below. The listener has to exist first because both
        // SDK constructors take it.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                loadUrl("", 0, 3);
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Failure is reported in two steps: notifyLoadFailed signals the base class, then
                // setError stores the SDK error code and message joined around a decoded string.
                notifyLoadFailed();
                setError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are recorded before loaded is set and onAdLoaded fires, so both
                // are already applied when the listener learns of the load.
                handlePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The video listener is attached only once an ad has been received. Of its
                // callbacks only onVideoComplete reaches AdListener2; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long startTime = System.currentTimeMillis();
                        // The duration the SDK reports is appended to the log line as given, with
                        // no unit conversion.
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // This is the only video event forwarded to AdListener2, so completion
                            // is the only playback stage the listener sees.
                            listener.onVideoComplete();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // A null adError adds nothing after the decoded prefix. A playback error
                        // is logged only and does not call notifyLoadFailed or setError, so an ad
                        // already counted as loaded stays loaded.
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139657L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both close notices fire back to back, closing first and then closed, on the same
                // SDK callback.
                if (listener != null) {
                    listener.onAdClosing();
                    listener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139658L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = this.getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, and then the plain three-argument
        // constructor is used. With a bidId the five-argument form is used, with null as its
        // fourth argument.
        if (TextUtils.isEmpty(bidId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialListener, null, bidId);
        }
        // This must follow construction, because configureVideoOption does nothing while
        // interstitialAd is null. It runs before loadFullScreenAD, so the options are set on the
        // new object before the load begins.
        configureVideoOption();
        interstitialAd.loadFullScreenAD();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after construction and again when the win notice is sent. Each call builds a fresh
     * VideoOption and sets it on the current SDK object; with no object it does nothing.
     */
    private void configureVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // 视频静音自动播放，详情页同样静音
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            interstitialAd.setVideoOption(videoOption);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = buildReportData();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 广点通构造返回数据
     */
    public JSONObject buildReportData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // parseResponse is inherited. interstitialAd is passed without a null check, so before
        // onFinished it gets null.
        JSONObject jsonObject = parseResponse(interstitialAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 广点通插屏全屏展示
     */
    @Override
    public void showAd(Activity activity) {
        // Shows on the Activity passed in, which need not be the one used to build the ad. This
        // method guards only against a missing SDK object and does not consult loaded.
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广点通上报竞胜
     */
    @Override
    public void loadFallbackAd() {
        long startTime = System.currentTimeMillis();
        // The video options are applied again first, then the win notice carries whatever winPrice
        // holds at call time. With no SDK object nothing is sent.
        if (interstitialAd != null) {
            configureVideoOption();
            interstitialAd.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广点通上报竞败
     */
    @Override
    public void reportEvent(String adnId, int eventType) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The debug line records the source type, posId, adnId and eventType before the loss
            // notice goes out.
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType);
            // The SDK receives eventType as the first argument, a fixed 1 as the second and adnId
            // as the third.
            interstitialAd.sendLossNotification(eventType, 1, adnId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广点通资源是否有效
     */
    @Override
    public boolean isAvailable() {
        // Returns true in every case: before loading, after a failed load and after release. Load
        // state must come from loaded or the listener callbacks instead.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        // Like isAvailable, this returns true whatever the state of the SDK object.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The base class releases first, then the SDK object is destroyed if one was ever built.
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139658L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
