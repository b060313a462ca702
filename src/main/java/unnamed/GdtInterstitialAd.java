/*
 * Adapts a full-screen interstitial from the SDK's UnifiedInterstitialAD to the
 * BiddingRewardAdapter contract. Loading starts in onFinished. It fails at once when no Activity
 * is available; otherwise it builds a callback listener, creates the SDK ad with or without a
 * bidId, applies the configured mute option and calls loadFullScreenAD. The listener's onADReceive
 * records price and extras, sets loaded, notifies adListener and attaches a media listener, and
 * later callbacks forward exposure, click, close and video completion to adListener. All methods
 * share the interstitialAd field, so showing, win and loss notifications and destroying the SDK ad
 * only act once onFinished has created it.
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
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/***********************************************************************************************************************
 *
 * 广点通插屏广告
 * ================================
 */
public class GdtInterstitialAd extends BiddingRewardAdapter {

    /**
     * Assigned only in onFinished, after an Activity has been found. It stays null before that
     * call or when onFinished returns early, which is why the methods that touch the SDK ad check
     * it for null first.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument straight to the base adapter; no SDK object is created here, so
     * nothing is requested until onFinished runs.
     */
    public GdtInterstitialAd(Context context, AdRequest2 request2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState3 slotState3, String requestPosId) {
        super(context, request2, positionConfigItem, adListener2, slotState3, requestPosId);
    }

    // 静音模式 0 时不设置视频选项，1 为静音，其余为不静音
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // The null guard makes this a no-op unless onFinished has already assigned the SDK ad,
        // which it does just before calling this method.
        if (interstitialAd != null) {
            int mode = positionConfigItem.getMuted();
            // Mode 0 sets no VideoOption at all, leaving the SDK's default playback behaviour in
            // place.
            if (mode != 0) {
                boolean muted = true;
                if (mode != 1) {
                    muted = false;
                }
                // One flag drives both autoplay and the detail page, so an ad that autoplays muted
                // also opens its detail page muted, and vice versa.
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                // This must happen before loadFullScreenAD in onFinished so that the option
                // applies to the ad being loaded.
                interstitialAd.setVideoOption(videoOption);
            }
        }
        // The duration is compared with a fixed constant and printed only when it exceeds it; the
        // check changes no state and no return value, and the same pattern closes every method
        // here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the current SDK ad to the inherited parseResponse and returns its JSONObject
     * unchanged; any Throwable from parseResponse reaches the caller, and getAdInfo relies on this
     * method.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo;
        extraInfo = parseResponse(interstitialAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Shows the ad full-screen on the given Activity. The loaded flag is not checked here, so
     * calling before onADReceive leaves the outcome to the SDK; if onFinished never created the
     * ad, nothing happens.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK that this ad lost, passing the winning second price and the reason through
     * unchanged after logging source type, posId, reason and price; skipped when no SDK ad exists.
     */
    @Override
    public void reportEvent(String reason, int secondPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequest().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            interstitialAd.sendLossNotification(secondPrice, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns INTERACTION, whatever the configuration or load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType;
        sourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Sends the SDK a win notification carrying the inherited lowerPrice field; no ad is loaded
     * here, and the call is skipped while the SDK ad is null.
     */
    @Override
    public void loadFallbackAd() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(lowerPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally; it does not consult loaded or whether the SDK ad exists.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available;
        available = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Always reports that bidding is supported; the loss and win notifications above are the
     * bidding hooks this adapter implements.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported;
        supported = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Runs the load. Without an Activity it reports failure and returns. Otherwise it wires the
     * callbacks, creates the SDK ad and requests it; results arrive later through the listener
     * rather than as a return value.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor below needs an Activity, so a missing one is handled as a load
        // failure before any SDK object is built.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.info(logTag, message);
            // The adapter is marked failed and the error text stored, so callers can both react to
            // the failure and read why.
            notifyLoadFailed();
            setErrorMessage(message);
            // The toast appears only when the app config is in debug mode and prefixes the message
            // with loaderName, so release builds show the user nothing.
            if (AppCore.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + " " + message, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here leaves interstitialAd untouched and skips applyVideoOption and
            // loadFullScreenAD.
            return;
        }

        // Built before the SDK ad because its constructor takes the listener. The callbacks read
        // interstitialAd through the outer field, which is assigned below before loadFullScreenAD
        // can trigger any of them.
        final UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long receiveStart = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // ECPM and its level are recorded and extras applied before loaded is set and
                // onAdLoaded fires, so code reacting to onAdLoaded already sees the price and
                // extras.
                handlePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                // Set before adListener is told, so a listener that checks the loaded state during
                // onAdLoaded finds it true.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // 视频播放回调
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    // Of the media callbacks, only onVideoComplete reaches adListener; the others,
                    // from init to page close, just log.
                    @Override
                    public void onVideoInit() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long loadTime) {
                        long callbackStart = System.currentTimeMillis();
                        // The loadTime value reported by the SDK is appended to the log entry as
                        // is.
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The only media callback forwarded to adListener; it is skipped without
                        // error when no listener was supplied.
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long callbackStart = System.currentTimeMillis();
                        // A null adError is tolerated here: message and code are appended only
                        // when it is non-null, otherwise just the prefix is logged.
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long callbackStart = System.currentTimeMillis();
                        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1717729139659L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - receiveStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles the SDK reporting no fill: it calls the inherited loadUrl, logs the SDK's
            // message, marks the load failed and stores the error.
            @Override
            public void onNoAD(AdError adError) {
                long callbackStart = System.currentTimeMillis();
                loadUrl("", 0, 3);
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
                // The stored error puts the SDK error code first and the message after it, so
                // whoever reads it later gets both.
                setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is what counts as shown for this adapter, so onAdShowed fires here rather
            // than in showAd or onADOpened.
            @Override
            public void onADExposure() {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Each click the SDK reports is forwarded once to onAdClicked, when a listener exists.
            @Override
            public void onADClicked() {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app, render success and render fail are neither logged nor forwarded;
            // only the timing check runs in these three callbacks.
            @Override
            public void onADLeftApplication() {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // One SDK close produces two adapter events, onAdClosing then onAdClosed, always in
            // that order and only when adListener is non-null.
            @Override
            public void onADClosed() {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long callbackStart = System.currentTimeMillis();
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717729139659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Fetched again after the null check; the SDK constructor receives this Activity.
        final Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so both use the plain constructor; a
        // non-empty bidId selects the five-argument constructor with null as the fourth argument.
        if (TextUtils.isEmpty(bidId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, bidId);
        }
        // 按配置设置视频静音选项
        applyVideoOption();
        // Starts the asynchronous load. Success arrives in onADReceive and failure in onNoAD, both
        // on the listener built above.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the base adapter state first and then the SDK ad, if onFinished created one; with
     * no SDK ad only the base cleanup runs.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSONObject from buildExtraInfo typed as Object, so it reflects the current SDK
     * ad and propagates any Throwable from parseResponse.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraData;
        extraData = buildExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraData;
    }


}
