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
    private NativeUnifiedADData nativeAd;
    public GdtNativeAdAdapter(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState3 adSlotState3, String str) {
        super(context, adRequest2, positionConfigItem, adListener2, adSlotState3, str);
    }

    public static AdListener2 getListener(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static NativeAdData setNativeAdData(GdtNativeAdAdapter gdtNativeAdAdapter, NativeAdData nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.nativeAdData = nativeAdData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static String getLogTag(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAdAdapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getListenerForItem(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static void notifyEmptyLoad(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeUnifiedADData setNativeAd(GdtNativeAdAdapter gdtNativeAdAdapter, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.nativeAd = nativeUnifiedADData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static boolean setAdLoaded(GdtNativeAdAdapter gdtNativeAdAdapter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static void notifyNoAd(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyErrorMessage(GdtNativeAdAdapter gdtNativeAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeAdAdapter.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSourceName(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAdAdapter.loaderName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getListenerForCheck(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAdAdapter.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtNativeAdAdapter.nativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static String getPosId(GdtNativeAdAdapter gdtNativeAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAdAdapter.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void applyAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (!(nativeUnifiedADData == null || nativeUnifiedADData.getAppMiitInfo() == null)) {
            nativeAdStyle29.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject buildJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject parseResponse = parseResponse(this.nativeAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseResponse;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildJson = buildJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildJson;
    }

    @Override
    public void onFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    GdtNativeAdAdapter.notifyEmptyLoad(GdtNativeAdAdapter.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1717729139662L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                GdtNativeAdAdapter.setNativeAd(GdtNativeAdAdapter.this, list.get(0));
                GdtNativeAdAdapter gdtNativeAdAdapter = GdtNativeAdAdapter.this;
                gdtNativeAdAdapter.handlePrice(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter).getECPM(), GdtNativeAdAdapter.getNativeAd(GdtNativeAdAdapter.this).getECPMLevel());
                GdtNativeAdAdapter gdtNativeAdAdapter2 = GdtNativeAdAdapter.this;
                gdtNativeAdAdapter2.applyExtras(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter2).getExtraInfo());
                GdtNativeAdAdapter gdtNativeAdAdapter3 = GdtNativeAdAdapter.this;
                NativeAdItem nativeAdItem = new NativeAdItem(GdtNativeAdAdapter.getNativeAd(gdtNativeAdAdapter3), GdtNativeAdAdapter.getSourceName(gdtNativeAdAdapter3), GdtNativeAdAdapter.this.getSource().getSourceType(), GdtNativeAdAdapter.getPosId(GdtNativeAdAdapter.this), GdtNativeAdAdapter.getListenerForItem(GdtNativeAdAdapter.this));
                GdtNativeAdAdapter.setNativeAdData(GdtNativeAdAdapter.this, nativeAdItem);
                GdtNativeAdAdapter.setAdLoaded(GdtNativeAdAdapter.this, true);
                if (GdtNativeAdAdapter.getListenerForCheck(GdtNativeAdAdapter.this) != null) {
                    GdtNativeAdAdapter.getListener(GdtNativeAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1717729139662L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                GdtNativeAdAdapter.this.loadUrl("", 0, 3);
                AppLogger2.error(GdtNativeAdAdapter.getLogTag(GdtNativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeAdAdapter.notifyNoAd(GdtNativeAdAdapter.this);
                GdtNativeAdAdapter.applyErrorMessage(GdtNativeAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1717729139662L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (TextUtils.isEmpty(this.bidId) ? new NativeUnifiedAD(this.context, this.posId, loadListener) : new NativeUnifiedAD(this.context, this.posId, loadListener, this.bidId)).loadData(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdData nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdCallback(new ChainedAdListener(this.listener, null) {

                @Override
                public void onAdClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdClosed();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1717729139662L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            AppLogger2.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.nativeAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 wrapAdListener(AdView2 adView2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adView2 instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) adView2);
        }
        AdView2 wrapAdListener = super.wrapAdListener(adView2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapAdListener;
    }

    @Override
    public void loadFallbackAd() {
        long currentTimeMillis = System.currentTimeMillis();
        IBidding bidding = this.nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.lowerPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139662L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
