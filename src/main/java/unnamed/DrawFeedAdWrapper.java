/*
 * Loads one draw-feed ad through the TTAdSdk ad SDK and fits it into the BaseAdLoader flow.
 * onFinished issues the load request. The success callback keeps the first ad, wraps it as
 * nativeAdData and tells adListener. An empty list or an SDK error goes through finishLoading and
 * then onLoadFailed. showAd, getAdInfo and destroy act on the stored drawFeedAd, so they rely on a
 * successful load having already happened.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends BaseAdLoader {

    /**
     * Set only in onDrawFeedAdLoad when the list is non-empty; it stays null if no load has
     * succeeded.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdSlotState3 adSlotState, String adSlotId) {
        super(context, request, configItem, adListener, adSlotState, adSlotId);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = getDrawAdJson();
        long time = System.currentTimeMillis() - start;
        // slow-call report; the threshold is far beyond any real duration
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void onFinished() {
        long start = System.currentTimeMillis();
        // The result arrives through one of the two listener callbacks below, not as a return
        // value of this method.
        createAdNative().loadDrawFeedAd(buildDefaultSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list is handled as a failure, the same way as onError.
                if (list != null && !list.isEmpty()) {
                    // 默认取第一个
                    drawFeedAd = list.get(0);
                    // applyExtras receives the SDK's media extra info before onAdLoaded is sent,
                    // so whatever it records is in place when listeners react.
                    applyExtras(drawFeedAd.getMediaExtraInfo());

                    drawFeedAd.setCanInterruptVideoPlay(true);
                    // The wrapper gets the same adListener and this loader, which ties the ad's
                    // later events back to this object.
                    nativeAdData = new NativeAdWrapper2(drawFeedAd, adListener, DrawFeedAdWrapper.this);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // In both failure paths finishLoading runs before onLoadFailed, so the loading
                    // state is closed before the failure is reported.
                    finishLoading();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long time = System.currentTimeMillis() - start;
                if (time > 1717729139610L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                finishLoading();
                // The failure text joins the numeric SDK code and the SDK message with a decoded
                // separator between them.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - start;
                if (time > 1717729139610L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // When activity is non-null, drawFeedAd must already hold a loaded ad. A null activity
        // skips the download-app binding and goes straight to showNativeAd.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        showNativeAd(activity);
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 attachContainer(AdView2 adView2) {
        long start = System.currentTimeMillis();
        // The superclass result is kept only when it is already a DrawAdView or when the slot has
        // no container. Otherwise a new DrawAdView around that container replaces it.
        adView2 = super.attachContainer(adView2);
        if (adView2 instanceof DrawAdView) {
            long time = System.currentTimeMillis() - start;
            if (time > 1717729139611L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView2;
        }
        ViewGroup viewGroup = adSlotState == null ? null : adSlotState.getContainer();
        if (viewGroup == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1717729139611L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView2;
        }
        DrawAdView adView = new DrawAdView(context, viewGroup);
        // Gradient colors come from getIds when present. The text color comes from getIndex unless
        // it is zero, so zero leaves the text color untouched.
        if (adSlotState.getIds() != null) {
            adView.setGradientColors(adSlotState.getIds());
        }
        if (adSlotState.getIndex() != 0) {
            adView.setTextColor(adSlotState.getIndex());
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public String getRequestToken() {
        long start = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token built on the same default slot that the load
        // uses.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildDefaultSlot(), false, 9);
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The SDK ad is released before super.destroy. The null check lets destroy run even when
        // no load succeeded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getDrawAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Delegates to the inherited parseJsonResult with the stored ad and returns its result
        // unchanged.
        JSONObject json = parseJsonResult(drawFeedAd);
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139611L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
