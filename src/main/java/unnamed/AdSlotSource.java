/*
 * Loads one native ad through the KsAdSDK load manager and exposes it to the reward-ad base class.
 * onFinished defers loadNativeAd2 until the SDK is ready. On success the first returned ad is
 * stored, its media extra info goes to onRewardExtras, a KsNativeAdWrapper becomes the renderer
 * that showAd draws, and the listener gets onAdLoaded. On an SDK error or an empty result,
 * finishLoading runs before onLoadFailed reports a message. The static helpers, called from the
 * anonymous listener, read and write inherited state on the enclosing instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class AdSlotSource extends KsBiddingRewardAd {

    /**
     * Set only from the first ad of a successful load and null until then, so getAdInfo requires a
     * completed load.
     */
    private KsNativeAd nativeAd;

    public AdSlotSource(
            Context context,
            AdRequest2 adRequest,
            PositionConfigBean.PositionConfigItem item,
            AdListener2 cb,
            AdSlotState3 monitor,
            String key) {
        super(context, adRequest, item, cb, monitor, key);
    }

    /**
     * Passes the message to the inherited onLoadFailed; forwardLoadFailure does the same.
     */
    public static void forwardLoadError(AdSlotSource source, String message) {
        source.onLoadFailed(message);
    }

    /**
     * Stores the ad and returns it, as the assignment expression yields the assigned value.
     */
    public static KsNativeAd setNativeAd(AdSlotSource source, KsNativeAd ad) {
        return source.nativeAd = ad;
    }

    /**
     * Runs the inherited finishLoading; dispatchRelease does the same.
     */
    public static void releaseResources(AdSlotSource source) {
        source.finishLoading();
    }

    /**
     * getAdCallback, getAdCallbackOrNull and getSecondaryCallback all return the same inherited
     * adListener.
     */
    public static AdListener2 getAdCallback(AdSlotSource source) {
        return source.adListener;
    }

    /**
     * Returns the inherited slotId, passed as the first argument to AppLogger2.info on load
     * errors.
     */
    public static String getAdKey(AdSlotSource source) {
        return source.slotId;
    }

    public static void forwardLoadFailure(AdSlotSource source, String message) {
        source.onLoadFailed(message);
    }

    public static void dispatchRelease(AdSlotSource source) {
        source.finishLoading();
    }

    /**
     * Replaces the inherited nativeAdData that showAd later renders.
     */
    public static NativeAdData setRenderer(AdSlotSource source, NativeAdData renderer) {
        return source.nativeAdData = renderer;
    }

    public static KsNativeAd getNativeAd(AdSlotSource source) {
        return source.nativeAd;
    }

    public static AdListener2 getAdCallbackOrNull(AdSlotSource source) {
        return source.adListener;
    }

    public static AdListener2 getSecondaryCallback(AdSlotSource source) {
        return source.adListener;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // reads the AdInfo held in a non-public field of the native ad
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible the reflective read of the non-public field throws; a failed
        // lookup, access or AdInfo cast propagates as the declared Throwable.
        declaredField.setAccessible(true);
        return (AdInfo)declaredField.get(nativeAd);
    }

    @Override
    public void onFinished() {
        // The load is deferred through runWhenSdkReady rather than started directly.
        runWhenSdkReady(() -> loadNativeAd2());
    }

    @Override
    public void showAd(Activity activity) {
        // Builds the view for the current renderer in the given activity and attaches it, so
        // setRenderer must already have run after a successful load.
        BaseAdLoader.addNativeView(this, nativeAdData, BaseAdLoader.createNativeView(this, nativeAdData, activity));
    }

    private void loadNativeAd2() {
        KsAdSDK.getLoadManager()
                .loadNativeAd(
                        buildSceneBuilder().build(),
                        new KsLoadManager.NativeAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                AppLogger2.info(
                                        getAdKey(AdSlotSource.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Loading is finished before the failure is forwarded; the
                                // reported text joins the numeric code, a decoded string and the
                                // SDK message.
                                dispatchRelease(AdSlotSource.this);
                                forwardLoadError(AdSlotSource.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            }

                            @Override
                            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                                // Only the first ad is used; a null list, an empty list or a null
                                // first element all take the failure branch.
                                if (list != null && !list.isEmpty() && list.get(0) != null) {
                                    setNativeAd(AdSlotSource.this, list.get(0));
                                    // onRewardExtras receives the ad's media extra info before the
                                    // renderer is created.
                                    onRewardExtras(getNativeAd(AdSlotSource.this).getMediaExtraInfo());
                                    setRenderer(AdSlotSource.this, new KsNativeAdWrapper(getNativeAd(AdSlotSource.this), getSecondaryCallback(AdSlotSource.this)));
                                    // With no listener set, the load completes without any
                                    // notification.
                                    if (getAdCallbackOrNull(AdSlotSource.this) != null) {
                                        getAdCallback(AdSlotSource.this).onAdLoaded();
                                    }
                                } else {
                                    releaseResources(AdSlotSource.this);
                                    forwardLoadFailure(AdSlotSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
    }
}
