/*
 * Loads one express draw-feed ad through the ad SDK, renders it, and puts its view into the slot's
 * container when shown. onFinished builds an AdSlot sized to the container (or the app screen),
 * requests the ad, keeps the first result in expressAd, wires the download and interaction
 * listeners, then calls render. The listener hears onAdLoaded only after rendering succeeds; SDK
 * errors and render failures report a code-plus-message failure and end loading, while an empty
 * result only ends loading. showAd attaches the rendered view, getRequestToken reuses the same
 * slot to ask the SDK for a bidding token, and destroy releases the SDK ad. The static accessors
 * give the anonymous callbacks access to the inherited listener, codeId and loading hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAd extends BaseAdLoader {
    /**
     * The SDK ad from the latest successful load, set in onNativeExpressAdLoad; it is null before
     * any ad arrives and again after destroy.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Everything is handed to the base loader, which holds the listener, codeId, adm and slotState
     * fields this class reads.
     */
    public ExpressFeedAd(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 layoutConfig, String positionId) {
        super(context, adRequest2, positionConfigItem, adListener, layoutConfig, positionId);
    }

    /**
     * Returns the inherited listener field as is; the show, load, click and render accessors below
     * all read this same field, so the null checks and the calls in the interaction callbacks see
     * one object.
     */
    public static AdListener2 getShowCallback(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        AdListener2 listener = expressFeedAd.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 peekShowCallback(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        AdListener2 listener = expressFeedAd.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 peekLoadCallback(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        AdListener2 listener = expressFeedAd.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 peekClickCallback(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        AdListener2 listener = expressFeedAd.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Ends loading; the render-failure path calls this before reporting the failure.
     */
    public static void invokeRelease(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        expressFeedAd.finishLoading();
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a load failure with the given message; used by the SDK error path before loading is
     * ended.
     */
    public static void invokeFailure(ExpressFeedAd expressFeedAd, String message) {
        long time = System.currentTimeMillis();
        expressFeedAd.onLoadFailed(message);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The size starts as the app screen in pixels and switches to the container size only when
     * both its width and height are above zero. For example, a container that reports 1080 by 0
     * because it is not laid out yet leaves the screen size in place.
     */
    private AdSlot buildAdSlot() {
        long time = System.currentTimeMillis();
        int screenWidthPx = ScreenUtils.getAppScreenWidth();
        int screenHeightPx = ScreenUtils.getAppScreenHeight();
        if (this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                int tempW = container.getWidth();
                int tempH = container.getHeight();
                if (tempW > 0 && tempH > 0) {
                    screenWidthPx = tempW;
                    screenHeightPx = tempH;
                }
            }
        }
        // The express view size goes through pixelsToDp, while the image size stays in pixels. The
        // ad count is 1, so at most one ad is expected back.
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((int) DisplayDensityUtils.pixelsToDp(screenWidthPx), (int) DisplayDensityUtils.pixelsToDp(screenHeightPx)).setImageAcceptedSize(screenWidthPx, screenHeightPx).setOrientation(1);
        // When a bid payload is present it is attached, so the SDK loads that bid's ad instead of
        // a plain request.
        if (!TextUtils.isEmpty(this.adm)) {
            slotBuilder.withBid(this.adm);
        }
        // Runs after the defaults above and before build, so it can still change the builder.
        applyRitConfig(slotBuilder);
        AdSlot slot = slotBuilder.build();
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    public static AdListener2 peekRenderCallback(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        AdListener2 listener = expressFeedAd.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        AdListener2 listener = expressFeedAd.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the code id used as the log tag when the SDK reports a load error.
     */
    public static String getCodeIdForError(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        String codeId = expressFeedAd.codeId;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Ends loading in the SDK error path, after the failure has been reported.
     */
    public static void invokeReleaseOnError(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        expressFeedAd.finishLoading();
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the code id used as the log tag when rendering fails.
     */
    public static String getCodeIdForRender(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        String codeId = expressFeedAd.codeId;
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static void invokeRenderFailure(ExpressFeedAd expressFeedAd, String message) {
        long time = System.currentTimeMillis();
        expressFeedAd.onLoadFailed(message);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139599L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends loading when the SDK returns no ads; no failure message is reported in this case.
     */
    public static void invokeReleaseOnNoAd(ExpressFeedAd expressFeedAd) {
        long time = System.currentTimeMillis();
        expressFeedAd.finishLoading();
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes expressAd as it stands to parseJsonResult, so the value is null before a load and
     * after destroy.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject json = parseJsonResult(this.expressAd);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * The base cleanup runs first, then the SDK ad is destroyed and the field cleared, so a second
     * call skips the SDK destroy and showAd adds nothing afterwards.
     */
    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long time = System.currentTimeMillis();
        Object extraJson = buildExtraJson();
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Each call builds a fresh slot and starts a new request; the callbacks below overwrite
     * expressAd when ads arrive.
     */
    @Override
    public void onFinished() {
        long time = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        createAdNative().loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(ExpressFeedAd.getCodeIdForError(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                ExpressFeedAd.invokeFailure(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                ExpressFeedAd.invokeReleaseOnError(ExpressFeedAd.this);
                startTime = System.currentTimeMillis() - startTime;
                if (startTime > 1717729139598L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list only ends loading and reports no failure, so the listener
                // gets neither onAdLoaded nor a failure.
                if (ads == null || ads.size() == 0) {
                    ExpressFeedAd.invokeReleaseOnNoAd(ExpressFeedAd.this);
                    startTime = System.currentTimeMillis() - startTime;
                    if (startTime > 1717729139598L) {
                        System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, which matches the ad count of 1 set on the slot.
                ExpressFeedAd.this.expressAd = ads.get(0);
                // The ad's media extra info goes to the base loader before any listener is
                // attached.
                ExpressFeedAd.this.applyExtras(ExpressFeedAd.this.expressAd.getMediaExtraInfo());
                ExpressFeedAd.this.expressAd.setCanInterruptVideoPlay(true);
                // Download events are forwarded to a listener bound to this loader.
                ExpressFeedAd.this.expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd.this));
                ExpressFeedAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.error(ExpressFeedAd.getCodeIdForRender(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        ExpressFeedAd.invokeRelease(ExpressFeedAd.this);
                        ExpressFeedAd.invokeRenderFailure(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        startTime = System.currentTimeMillis() - startTime;
                        if (startTime > 1717729139598L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (ExpressFeedAd.peekRenderCallback(ExpressFeedAd.this) != null) {
                            ExpressFeedAd.peekLoadCallback(ExpressFeedAd.this).onAdLoaded();
                        }
                        startTime = System.currentTimeMillis() - startTime;
                        if (startTime > 1717729139598L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (ExpressFeedAd.peekShowCallback(ExpressFeedAd.this) != null) {
                            ExpressFeedAd.getShowCallback(ExpressFeedAd.this).onAdShowed();
                        }
                        startTime = System.currentTimeMillis() - startTime;
                        if (startTime > 1717729139598L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (ExpressFeedAd.peekClickCallback(ExpressFeedAd.this) != null) {
                            ExpressFeedAd.getClickCallback(ExpressFeedAd.this).onAdClicked();
                        }
                        startTime = System.currentTimeMillis() - startTime;
                        if (startTime > 1717729139598L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after every listener is attached, so no render result is
                // missed.
                ExpressFeedAd.this.expressAd.render();
                startTime = System.currentTimeMillis() - startTime;
                if (startTime > 1717729139598L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.slotState != null && this.slotState.getContainer() != null) {
            this.slotState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestToken() {
        long time = System.currentTimeMillis();
        // Builds a fresh slot from the current container size and passes it, with true and 9, to
        // the SDK to get the bidding token.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139598L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
