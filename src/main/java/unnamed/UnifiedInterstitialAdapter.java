/*
 * Wraps the SDK's unified interstitial ad in the shared bidding adapter contract. onFinished
 * checks for an activity, builds an SDK listener, creates the ad (with or without a bid id),
 * applies the mute setting and starts loading. The SDK callbacks forward exposure, click and close
 * to the shared adListener; on receive they also record price and extras and mark the adapter
 * loaded. showAd, reportEvent, loadFallbackAd and destroy all act on the single interstitialAd
 * field, so they do nothing until onFinished has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

// 优量汇插屏适配器
public class UnifiedInterstitialAdapter extends BiddingRewardAdapter {

    /**
     * Stays null until onFinished finds an activity; configureVideoOption, showAd, reportEvent,
     * loadFallbackAd and destroy skip their work while it is null.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Hands every argument to the base constructor unchanged; no SDK object is created here.
     */
    public UnifiedInterstitialAdapter(Context c, AdRequest2 request,
                                      PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState3 adSlotState, String slotId) {
        super(c, request, positionConfigItem, listener, adSlotState, slotId);
    }

    // Static accessors used by the ad listener
    public static String getSlotId(UnifiedInterstitialAdapter adapter) {
        // Each static accessor here returns either slotId or adListener of the given adapter, so
        // the differently named ones are interchangeable; the anonymous listener in onFinished
        // reaches adapter state only through them.
        return adapter.slotId;
    }

    public static String getExposureSlotId(UnifiedInterstitialAdapter adapter) {
        return adapter.slotId;
    }

    public static AdListener2 getLoadListener(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static void reportError(UnifiedInterstitialAdapter adapter, String message) {
        adapter.setErrorMessage(message);
    }

    public static String getClickSlotId(UnifiedInterstitialAdapter adapter) {
        return adapter.slotId;
    }

    public static boolean setAdLoaded(UnifiedInterstitialAdapter adapter, boolean loaded) {
        // Stores the flag and echoes it back; onADReceive ignores the returned value.
        adapter.loaded = loaded;
        return loaded;
    }

    public static AdListener2 getClickListener(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getCloseListener(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getLoadListenerRef(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static void invalidateAd(UnifiedInterstitialAdapter adapter) {
        // Used by onNoAD to report the failed load through the base class.
        adapter.notifyLoadFailed();
    }

    public static AdListener2 getClickListenerRef(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static String getReceiveSlotId(UnifiedInterstitialAdapter adapter) {
        return adapter.slotId;
    }

    public static AdListener2 getExposureListener(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getExposureListenerRef(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener2 getCloseListenerRef(UnifiedInterstitialAdapter adapter) {
        return adapter.adListener;
    }

    public static UnifiedInterstitialAD getInterstitialAd(UnifiedInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    @Override
    public boolean isAvailable() {
        // Reports true whether or not an ad has loaded.
        return true;
    }

    private void configureVideoOption() {
        if (interstitialAd != null) {
            // A muted value of 0 keeps the SDK default. A value of 1 mutes both autoplay and the
            // detail page. Any other value, for example 2, yields shouldMute false and explicitly
            // unmutes both.
            switch (positionConfigItem.getMuted()) {
                case 0:
                    break;
                default:
                    boolean shouldMute = positionConfigItem.getMuted() == 1;
                    VideoOption vo = new VideoOption.Builder()
                            .setAutoPlayMuted(shouldMute)
                            .setDetailPageMuted(shouldMute)
                            .build();
                    interstitialAd.setVideoOption(vo);
                    break;
            }
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Returns the JSONObject built by queryAdInfo.
        return queryAdInfo();
    }

    @Override
    public void onFinished() {
        // Without an activity the SDK ad is never constructed: the load is failed, the message is
        // stored, and a toast appears only in debug builds.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.info(slotId, msg);
            notifyLoadFailed();
            setErrorMessage(msg);
            if (AppCore.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Callbacks with empty bodies are left empty on purpose; only exposure, click, close,
        // receive and no-ad affect adapter state.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            // 广告曝光
            @Override
            public void onADExposure() {
                AppLogger2.info(getExposureSlotId(UnifiedInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListenerRef(UnifiedInterstitialAdapter.this) != null) {
                    // Null-checks one accessor and calls through another; both return the same
                    // adListener.
                    getExposureListener(UnifiedInterstitialAdapter.this).onAdShowed();
                }
            }

            // 广告点击
            @Override
            public void onADClicked() {
                AppLogger2.info(getClickSlotId(UnifiedInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(UnifiedInterstitialAdapter.this) != null) {
                    getClickListener(UnifiedInterstitialAdapter.this).onAdClicked();
                }
            }

            // 广告渲染成功
            @Override
            public void onRenderSuccess() {

            }

            // 广告渲染失败
            @Override
            public void onRenderFail() {

            }

            // 广告离开应用
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onVideoCached() {

            }

            // 广告展开效果完成
            @Override
            public void onADOpened() {

            }

            // 广告关闭
            @Override
            public void onADClosed() {
                // Unlike the other callbacks, this log entry is written with a null slot id.
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(UnifiedInterstitialAdapter.this) != null) {
                    getCloseListener(UnifiedInterstitialAdapter.this).onAdClosed();
                }
            }

            // 加载成功
            @Override
            public void onADReceive() {
                AppLogger2.info(getReceiveSlotId(UnifiedInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, extras and the loaded flag are all set before onAdLoaded runs, so the
                // listener sees a complete adapter.
                handlePrice(getInterstitialAd(UnifiedInterstitialAdapter.this).getECPM(), getInterstitialAd(UnifiedInterstitialAdapter.this).getECPMLevel());
                applyExtras(getInterstitialAd(UnifiedInterstitialAdapter.this).getExtraInfo());
                setAdLoaded(UnifiedInterstitialAdapter.this, true);
                if (getLoadListenerRef(UnifiedInterstitialAdapter.this) != null) {
                    getLoadListener(UnifiedInterstitialAdapter.this).onAdLoaded();
                }
            }

            // 无广告
            @Override
            public void onNoAD(AdError adError) {
                AppLogger2.info(getSlotId(UnifiedInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Calls loadUrl before the load is marked failed; the arguments are passed as
                // written.
                loadUrl("", 0, 3);
                invalidateAd(UnifiedInterstitialAdapter.this);
                // The stored error joins the SDK error code, a decoded separator and the SDK
                // message into one string.
                reportError(UnifiedInterstitialAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        Activity activity = getActivity();
        // A null or empty bidId selects the plain constructor. Any other value uses the bidding
        // constructor, with null passed as its fourth argument.
        if (TextUtils.isEmpty(bidId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, bidId);
        }
        // The video option is applied before loadAD and again in showAd, so the configured mute
        // setting is in place both when loading and when showing.
        configureVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Reapplies the mute setting just before the ad is shown on the given activity.
            configureVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    public void reportEvent(String event, int succeed) {
        if (interstitialAd != null) {
            // Logs the ad source type, posId, event and succeed, each preceded by a decoded label.
            AppLogger2.debug(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + succeed);
            // Passes succeed as the first argument, a fixed 1 as the second and event as the
            // third.
            interstitialAd.sendLossNotification(succeed, 1, event);
        }
    }

    public JSONObject queryAdInfo() throws Throwable {
        // Parses whatever interstitialAd holds at call time, which is null before onFinished has
        // created it.
        return parseResponse(interstitialAd);
    }

    @Override
    public void loadFallbackAd() {
        if (interstitialAd != null) {
            // Sends the SDK win notification with lowerPrice; does nothing if no ad was created.
            interstitialAd.sendWinNotification(lowerPrice);
        }
    }
}
