/*
 * Loads one native ad through the ad SDK, reports its price for bidding, wraps it as a
 * NativeAdItem for display, and passes lifecycle calls and bid outcomes on to the loaded ad
 * object. onFinished starts the load, and the SDK then calls back either onADLoaded or onNoAD.
 * onADLoaded stores the ad in nativeAd and nativeAdData, sets loaded and notifies the listener;
 * onNoAD reports failure and records an error message. Later, resume, destroy, reportEvent and
 * loadFallbackAd read the shared nativeAd field and skip the SDK call while it is null. The static
 * accessors let the anonymous load listener read and write the adapter's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdAdapter extends BiddingRewardAdapter {
    /**
     * The single ad taken from the SDK result. It stays null until onADLoaded receives a non-empty
     * list, and every method below that touches the SDK ad reads it from here.
     */
    private NativeUnifiedADData nativeAd;
    public GdtNativeAdAdapter(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState3 adSlotState3, String positionId) {
        super(context, adRequest2, positionConfigItem, adListener2, adSlotState3, positionId);
    }

    /**
     * Static accessor the load listener uses to read the inherited listener field.
     * getListenerForItem and getListenerForCheck read the same field, so all three return the same
     * object.
     */
    public static AdListener2 getListener(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Stores the wrapped item in the inherited nativeAdData field, which showAd later reads, and
     * returns it unchanged.
     */
    public static NativeAdData setNativeAdData(GdtNativeAdAdapter gdtNativeAdAdapter, NativeAdData nativeAdData) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdAdapter.nativeAdData = nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static String getLogTag(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = gdtNativeAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getListenerForItem(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Used when the SDK reports success but delivers a null or empty list, so that case also
     * reaches notifyLoadFailed. notifyNoAd below does the same for the onNoAD path.
     */
    public static void notifyEmptyLoad(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdAdapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the private nativeAd field for the listener and returns the same value so it can be
     * used inline.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAdAdapter gdtNativeAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdAdapter.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Sets the inherited loaded flag. The listener sets it to true only after nativeAdData has
     * been filled.
     */
    public static boolean setAdLoaded(GdtNativeAdAdapter gdtNativeAdAdapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdAdapter.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static void notifyNoAd(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdAdapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the SDK failure text on the adapter through the inherited setErrorMessage.
     */
    public static void applyErrorMessage(GdtNativeAdAdapter gdtNativeAdAdapter, String errorMessage) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdAdapter.setErrorMessage(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The inherited loaderName, passed to NativeAdItem as the source name.
     */
    public static String getSourceName(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        String sourceName = gdtNativeAdAdapter.loaderName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    public static AdListener2 getListenerForCheck(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtNativeAdAdapter.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * The position id that the SDK load request and NativeAdItem are both keyed on.
     */
    public static String getPosId(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long startTime = System.currentTimeMillis();
        String positionId = gdtNativeAdAdapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Reports availability unconditionally, whether or not an ad has loaded yet.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies the ad's app details (version name, author, privacy agreement and permissions URL)
     * into a style-29 view. When no ad has loaded, or the ad carries no app info, the view is left
     * untouched. wrapAdListener calls this before wrapping.
     */
    public void applyAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (!(nativeUnifiedADData == null || nativeUnifiedADData.getAppMiitInfo() == null)) {
            nativeAdStyle29.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the current nativeAd, which may still be null, to the inherited parseResponse.
     * getAdInfo returns the resulting JSON.
     */
    public JSONObject buildJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject parseResponse = parseResponse(this.nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseResponse;
    }

    /**
     * Runs the base cleanup first, then releases the SDK ad if one was loaded.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject buildJson = buildJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildJson;
    }

    /**
     * Builds the SDK callback first and then issues a single load request. Everything after
     * loading happens inside the callback.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failed load. nativeAd keeps its earlier
                // value and the listener's onAdLoaded is not called.
                if (list == null || list.isEmpty()) {
                    GdtNativeAdAdapter.notifyEmptyLoad(GdtNativeAdAdapter.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is used, which matches the loadData(1) request below.
                GdtNativeAdAdapter.setNativeAd(GdtNativeAdAdapter.this, list.get(0));
                GdtNativeAdAdapter gdtNativeAdAdapter = GdtNativeAdAdapter.this;
                // Passes the ECPM and ECPM level reported by the SDK ad to the inherited
                // handlePrice before the item is built or the listener is told.
                gdtNativeAdAdapter.handlePrice(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter).getECPM(), GdtNativeAdAdapter.getNativeAd(GdtNativeAdAdapter.this).getECPMLevel());
                GdtNativeAdAdapter gdtNativeAdAdapter2 = GdtNativeAdAdapter.this;
                // Hands the SDK ad's extra info map to the inherited applyExtras.
                gdtNativeAdAdapter2.applyExtras(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter2).getExtraInfo());
                GdtNativeAdAdapter gdtNativeAdAdapter3 = GdtNativeAdAdapter.this;
                // Bundles the SDK ad with the source name, source type, position id and listener
                // into the object that showAd and the display code use.
                NativeAdItem nativeAdItem = new NativeAdItem(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter3), GdtNativeAdAdapter.getSourceName(gdtNativeAdAdapter3), GdtNativeAdAdapter.this.getSource().getSourceType(), GdtNativeAdAdapter.getPosId(GdtNativeAdAdapter.this), GdtNativeAdAdapter.getListenerForItem(GdtNativeAdAdapter.this));
                GdtNativeAdAdapter.setNativeAdData(GdtNativeAdAdapter.this, nativeAdItem);
                // loaded and nativeAdData are set before onAdLoaded runs, so a listener that shows
                // the ad right away finds the adapter ready.
                GdtNativeAdAdapter.setAdLoaded(GdtNativeAdAdapter.this, true);
                // A missing listener is tolerated: the ad is still stored and marked loaded, just
                // without a notification.
                if (GdtNativeAdAdapter.getListenerForCheck(GdtNativeAdAdapter.this) != null) {
                    GdtNativeAdAdapter.getListener(GdtNativeAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                GdtNativeAdAdapter.this.loadUrl("", 0, 3);
                // Logs the SDK error code and message under the adapter's log tag before the
                // failure is reported.
                AppLogger2.error(GdtNativeAdAdapter.getLogTag(GdtNativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeAdAdapter.notifyNoAd(GdtNativeAdAdapter.this);
                // The stored error message joins the numeric error code and the SDK message text.
                GdtNativeAdAdapter.applyErrorMessage(GdtNativeAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (TextUtils.isEmpty(this.bidId) ? new NativeUnifiedAD(this.context, this.posId, loadListener) : new NativeUnifiedAD(this.context, this.posId, loadListener, this.bidId)).loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true, with no check of any actual activity.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Resumes the base adapter first, then the SDK ad if one was loaded.
     */
    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When an item exists, the listener is wrapped in a ChainedAdListener before display. Its
     * onAdClosed only delegates to the parent. showNativeAd runs even when nativeAdData is null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        NativeAdData nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdCallback(new ChainedAdListener(this.listener, null) {

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdClosed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139662L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK ad it lost the auction, passing the winning price, a fixed reason argument of
     * 1 and the winning network id, after logging the same values. It does nothing if no ad has
     * loaded.
     */
    @Override
    public void reportEvent(String adnId, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (this.nativeAd != null) {
            AppLogger2.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            this.nativeAd.sendLossNotification(winPrice, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A style-29 view gets the app details filled in first, and then the base class wraps every
     * view, of any type.
     */
    @Override
    public AdView2 wrapAdListener(AdView2 adView2) {
        long startTime = System.currentTimeMillis();
        if (adView2 instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) adView2);
        }
        AdView2 wrapAdListener = super.wrapAdListener(adView2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapAdListener;
    }

    /**
     * Despite the method name, this only sends a win notification with lowerPrice through the SDK
     * ad's IBidding interface, and only when an ad has loaded.
     */
    @Override
    public void loadFallbackAd() {
        long startTime = System.currentTimeMillis();
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.lowerPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139662L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
