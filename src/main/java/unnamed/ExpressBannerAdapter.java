package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

// 穿山甲横幅广告（模版）适配器
public class ExpressBannerAdapter extends BaseAdLoader {
    public int expressHeight = 0;
    public boolean pending;
    public boolean visible;
    public ExpressBannerAdapter(Context context, AdRequest2 adLoadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adEventListener2, AdSlotState3 adSlotState3, String str) {
        super(context, adLoadRequest, positionConfigItem, adEventListener2, adSlotState3, str);
    }

    private AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 320;
        if (this.slotState != null && this.slotState.getContainer() != null) {
            ViewGroup container = this.slotState.getContainer();
            int width = container.getWidth() - container.getPaddingStart();
            int paddingEnd = width - container.getPaddingEnd();
            if (paddingEnd > 0) {
                i = (int) DisplayDensityUtils.pixelsToDp(paddingEnd);
            }
        }
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(i, this.expressHeight).setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(this.adm)) {
            supportDeepLink.withBid(this.adm);
        }
        applyRitConfig(supportDeepLink);
        AdSlot build = supportDeepLink.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return build;
    }

    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        TTNativeExpressAd expressAd = this.expressAd;
        if (expressAd != null) {
            expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildExpressInfo = buildExpressInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buildExpressInfo;
    }

    @Override
    public void onFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative().loadBannerExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                ExpressBannerAdapter.this.setErrorText(i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                ExpressBannerAdapter.this.notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717729139600L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                if (list == null || list.size() == 0) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717729139600L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                ExpressBannerAdapter.this.expressAd = list.get(0);
                ExpressBannerAdapter.this.applyExtras(ExpressBannerAdapter.this.expressAd.getMediaExtraInfo());
                ExpressBannerAdapter.this.expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAdapter.this));
                ExpressBannerAdapter.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdClicked();
                        }
                        AppLogger2.info(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ExpressBannerAdapter.this.pending = false;
                        ExpressBannerAdapter.this.visible = false;
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdShowed();
                        }
                        AppLogger2.info(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ExpressBannerAdapter.this.notifyLoadFailed();
                        AppLogger2.error(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdLoaded();
                        }
                        AppLogger2.info(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                ExpressBannerAdapter.this.expressAd.setExpressInteractionListener(ExpressBannerAdapter.this.interactionListener);
                ExpressBannerAdapter.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717729139600L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private TTNativeExpressAd expressAd;

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.slotState != null) {
            if (this.slotState.getContainer() != null) {
                this.expressAd.setDownloadListener(new AdDownloadListener(this));
                this.expressAd.setExpressInteractionListener(this.interactionListener);
                this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139601L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSelected(int i, String str, boolean z) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressBannerAdapter.this.expressAd != null) {
                            ViewRemover.remove(ExpressBannerAdapter.this.expressAd.getExpressAdView());
                        }
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139601L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717729139601L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                this.slotState.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    public JSONObject buildExpressInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildJson = parseJsonResult(this.expressAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buildJson;
    }

}
