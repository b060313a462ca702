/*
 * Loads a single template banner ad through TTAdNative, renders it off-screen, and later attaches
 * its view to the slot's container. onFinished builds an AdSlot sized to the container and starts
 * the load; the first returned ad is kept in expressAd, given download and interaction listeners,
 * and rendered. Render success, render failure, show and click are forwarded to adListener. showAd
 * adds the rendered view only if it has no parent yet, and the dislike callback takes it out
 * again. getRequestToken and getAdInfo reuse buildAdSlot and expressAd, and release destroys the
 * ad.
 */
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
    /**
     * Height passed to setExpressViewAcceptedSize in buildAdSlot; it stays 0 unless a caller sets
     * it before onFinished or getRequestToken.
     */
    public int expressHeight = 0;
    /**
     * Within this class both flags are only ever cleared, together, when the SDK reports the ad
     * shown.
     */
    public boolean pending;
    public boolean visible;
    /**
     * All arguments go unchanged to BaseAdLoader, which holds codeId, adm, slotState, adListener
     * and slotId used below.
     */
    public ExpressBannerAdapter(Context context, AdRequest2 adLoadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 slotState, String adSource) {
        super(context, adLoadRequest, positionConfigItem, adListener, slotState, adSource);
    }

    /**
     * Width is the container's content width in dp, falling back to 320 dp. For a 1080 px
     * container with 24 px padding on each side, 1080 - 24 - 24 = 1032 px is handed to
     * DisplayDensityUtils.pixelsToDp. A container that is not laid out yet has width 0, so the
     * result is not positive and 320 is kept.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int widthDp = 320;
        if (this.slotState != null && this.slotState.getContainer() != null) {
            ViewGroup container = this.slotState.getContainer();
            int width = container.getWidth() - container.getPaddingStart();
            // Despite its name this holds the width left after both paddings, not the end padding.
            int paddingEnd = width - container.getPaddingEnd();
            if (paddingEnd > 0) {
                widthDp = (int) DisplayDensityUtils.pixelsToDp(paddingEnd);
            }
        }
        // One ad with deep links allowed. The express height is expressHeight, and the image size
        // is fixed at 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize(widthDp, this.expressHeight).setImageAcceptedSize(640, 320);
        // A non-empty adm turns this into a bid-based load of that specific creative; otherwise
        // the slot is a plain request by codeId.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Base-class configuration is applied before build so it ends up in the returned AdSlot.
        applyRitConfig(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSlot;
    }

    /**
     * Kept so that showAd can attach the same listener that was set when the ad loaded.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * The base release runs first. The ad is then destroyed and the field cleared, so a later
     * showAd finds no ad and does nothing.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        TTNativeExpressAd expressAd = this.expressAd;
        if (expressAd != null) {
            expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = buildExpressInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return info;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        createAdNative().loadBannerExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Error text combines the SDK code and message before the base class is told the
                // load failed.
                ExpressBannerAdapter.this.setErrorText(code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                ExpressBannerAdapter.this.notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139600L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // An empty or null result returns without reporting either success or failure.
                if (list == null || list.size() == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139600L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
                ExpressBannerAdapter.this.expressAd = list.get(0);
                ExpressBannerAdapter.this.applyExtras(ExpressBannerAdapter.this.expressAd.getMediaExtraInfo());
                ExpressBannerAdapter.this.expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAdapter.this));
                // Built once per load and stored in the field, because showAd sets it on the ad
                // again.
                ExpressBannerAdapter.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdClicked();
                        }
                        AppLogger2.info(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Both flags are cleared before the listener hears of the show.
                        ExpressBannerAdapter.this.pending = false;
                        ExpressBannerAdapter.this.visible = false;
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdShowed();
                        }
                        AppLogger2.info(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        // A failed render is reported as a load failure, so a loaded ad that
                        // cannot render never reaches onAdLoaded.
                        ExpressBannerAdapter.this.notifyLoadFailed();
                        AppLogger2.error(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded is only sent from here, so the listener hears "loaded" only
                        // after the view has rendered.
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdLoaded();
                        }
                        AppLogger2.info(ExpressBannerAdapter.this.slotId, StringDecoder.decode(new byte[0], new byte[0]));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139600L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                ExpressBannerAdapter.this.expressAd.setExpressInteractionListener(ExpressBannerAdapter.this.interactionListener);
                // Rendering triggers onRenderSuccess or onRenderFail on the listener set just
                // above.
                ExpressBannerAdapter.this.expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139600L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The loaded ad: set in onNativeExpressAdLoad and cleared by release.
     */
    private TTNativeExpressAd expressAd;

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.slotState != null) {
            if (this.slotState.getContainer() != null) {
                // The download and interaction listeners are set again before the view is
                // attached, with the interaction listener stored at load time.
                this.expressAd.setDownloadListener(new AdDownloadListener(this));
                this.expressAd.setExpressInteractionListener(this.interactionListener);
                // The dislike callback is bound to the Activity passed in. Only onSelected reacts;
                // onCancel and onShow do nothing.
                this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139601L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long startTime = System.currentTimeMillis();
                        if (ExpressBannerAdapter.this.expressAd != null) {
                            // Choosing a dislike reason removes the ad view from its parent and
                            // reports the ad as closed.
                            ViewRemover.remove(ExpressBannerAdapter.this.expressAd.getExpressAdView());
                        }
                        if (ExpressBannerAdapter.this.adListener != null) {
                            ExpressBannerAdapter.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139601L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onShow() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139601L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                });
                // Adding the view is the last step, after all callbacks are in place.
                this.slotState.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getRequestToken() {
        // The token is requested for the same AdSlot a load would use, so container width and
        // expressHeight must already be set when this is called.
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    public JSONObject buildExpressInfo() throws Throwable {
        // The conversion is left to the base class's parseJsonResult with the current expressAd,
        // which is null before a load or after release.
        long startTime = System.currentTimeMillis();
        JSONObject buildJson = parseJsonResult(this.expressAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buildJson;
    }

}
