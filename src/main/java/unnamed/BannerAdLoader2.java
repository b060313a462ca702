/*
 * Loads a Sigmob native unified ad and wraps the first returned material in a SigmobNativeAd for
 * display. onFinished builds the request from placementId and the user id, registers the load
 * listener and starts the load, using the bid id when bidding. showAd builds the media view and
 * adds the native view to the slot. destroy releases the material and the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * sigmob 自渲染信息流：加载的素材交给 {@link SigmobNativeAd}
 */
public class BannerAdLoader2 extends AbstractSigmobBidAdapter {
    private WindNativeUnifiedAd nativeAd;
    /**
     * Null until a load returns at least one item; showAd reads it and does nothing while it is
     * null.
     */
    public SigmobNativeAd nativeAdData;

    public BannerAdLoader2(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener2 listener, AdSlotState3 adSlotState, String positionId) {
        super(context, request, positionConfigItem, listener, adSlotState, positionId);
    }

    @Override
    public void onFinished() {
        nativeAd = new WindNativeUnifiedAd(new WindNativeAdRequest(placementId, getUserId(), null));
        nativeAd.setNativeAdLoadListener(new WindNativeUnifiedAd.NativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                // A null or empty list counts as a failure. In both failure paths beforeLoadFailed
                // runs before onLoadFailed.
                if (list == null || list.isEmpty()) {
                    beforeLoadFailed();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first item is used, so a list of three yields list.get(0) and the rest
                // are dropped. The wrapper gets adListener, so its events reach the same listener.
                nativeAdData = new SigmobNativeAd(list.get(0), adListener);
                adListener.onAdLoaded();
            }

            @Override
            public void onAdError(WindAdError error, String placementId) {
                beforeLoadFailed();
                onLoadFailed(error != null ? error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The bid id is used only when isBidding() holds and it is non-empty. Bidding with an
        // empty bidId still falls back to a plain load.
        if (isBidding() && !TextUtils.isEmpty(bidId)) {
            nativeAd.loadAd(bidId);
        } else {
            nativeAd.loadAd();
        }
    }

    /**
     * 素材按展示页建好媒体视图，由展示方的视图绑定，放进广告位容器
     */
    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // The media view is created on the material before createNativeView builds the slot's
            // view from that same material.
            nativeAdData.createMediaView(activity);
            BaseAdLoader.addNativeView(this, nativeAdData, BaseAdLoader.createNativeView(this, nativeAdData, activity));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The material is released through refresh before the SDK object is destroyed. nativeAd is
        // then cleared, but nativeAdData keeps its value.
        if (nativeAdData != null) {
            nativeAdData.refresh();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }
}
