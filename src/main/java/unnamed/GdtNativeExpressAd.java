/*
 * Loads one native express ad through the ad SDK, keeps the returned view, and places that view in
 * the slot's container when it is shown. onFinished builds a listener and starts the load. When
 * the load succeeds, the listener stores the first view in adView, reports its eCPM and extra
 * info, sets loaded and notifies the listener. showAd renders that stored view inside a new
 * centered FrameLayout and hands destroyAdView to ExposureHelper. reportEvent, loadFallbackAd and
 * buildBidInfo all work on the same stored view, so they need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends BiddingRewardAdapter {

    /**
     * Set only in onADLoaded, so it stays null until a load succeeds; every use below checks for
     * null except buildBidInfo.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(
            Context context, AdRequest2 request2,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adLoadListener, AdSlotState3 adSlotState,
            String tag) {
        super(context, request2, positionConfigItem, adLoadListener, adSlotState, tag);
    }

	/**
	 * Passes adView to parseResponse as it is, including null when no ad has loaded yet.
	 */
	public JSONObject buildBidInfo() throws Throwable {
        return parseResponse(adView);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildBidInfo();
    }

    @Override
    public void onFinished() {
        // Exposure, click and close are forwarded to listener; render success, render failure and
        // leaving the app are only logged.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, so loaded stays false and adView keeps
                // its previous value.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                // Only the first view is kept, which matches the single ad requested by loadAD(1).
                adView = list.get(0);
                AdData data = adView.getBoundData();
                // Price handling is skipped when the view has no bound data, so handlePrice may
                // never run for a loaded ad.
                if (data != null) {
                    handlePrice(data.getECPM(), data.getECPMLevel());
                }
                applyExtras(adView.getExtraInfo());
                // loaded is set before the callback so that the listener already sees the adapter
                // as loaded.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadUrl("", 0, 3);

                notifyLoadFailed();
                // Records the SDK error code and message joined into one string; this runs after
                // the failure has already been signalled.
                recordError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };


        // Uses the activity when there is one, otherwise the application context.
        Context context = getActivity();
        if (context == null) {
            context = appContext;
        }

        // The width is in dp and defaults to 320 when the container is missing or not laid out
        // yet. For example, a 1080 px container with 40 px padding on each side leaves 1000 px,
        // which SizeUtils.px2dp turns into about 381 dp at a density of 2.625.
        int adWidth = 320;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            int containerWidth = container.getWidth();
            int padding = container.getPaddingLeft() + container.getPaddingRight();
            int actualWidth = containerWidth - padding;
            if (actualWidth > 0) {
                adWidth = SizeUtils.px2dp(actualWidth);
            }
        }

        NativeExpressAD nativeExpressAD;
        // An empty bidId uses the plain constructor; otherwise the bid token goes to the SDK with
        // the request.
        if (TextUtils.isEmpty(bidId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ADSize.AUTO_HEIGHT), posId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(adWidth, ADSize.AUTO_HEIGHT), posId, adListener, bidId);
        }

        // Video ads start muted, and the autoplay policy value 0 is passed on unchanged.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(videoOption);
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void showAd(Activity activity) {
        // Shows the ad at most once: it returns if nothing has loaded, if the view already has a
        // parent, or if there is no slot state.
        if (adView == null || adView.getParent() != null || adSlotState == null) {
            return;
        }
        ViewGroup container = adSlotState.getContainer();
        if (container == null) {
            return;
        }

        adView.render();
        // The wrapper fills the container's width and wraps its height, and the ad view is
        // centered inside the wrapper.
        FrameLayout.LayoutParams lpContainer = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout containerLayout = new FrameLayout(activity);
        lpContainer.gravity = Gravity.CENTER;
        container.addView(containerLayout, lpContainer);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        containerLayout.addView(adView, lp);
        // destroyAdView is passed along with both the wrapper and the view, so the view's destroy
        // is tied to them.
        ExposureHelper.registerDestroyCallback(containerLayout, adView, this::destroyAdView);
    }

    @Override
    public void reportEvent(String lossDest, int lostPrice) {
        if (adView != null) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lossDest + StringDecoder.decode(new byte[]{}, new byte[]{}) + lostPrice);
            adView.sendLossNotification(lostPrice, 1, lossDest);
        }
    }

    @Override
    public void loadFallbackAd() {
        if (adView != null) {
            adView.sendWinNotification(lowerPrice);
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true whatever the load state is; the loaded field is what records success.
        return true;
    }

    /**
     * Runs only through the callback registered in showAd.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
