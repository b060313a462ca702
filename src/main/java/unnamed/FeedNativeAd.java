/*
 * Loads one native express feed ad through the ad SDK, renders it, and puts the rendered view into
 * the slot's container when it is shown. onFinished builds a sized AdSlot and requests ads. It
 * keeps the first ad, attaches download and interaction listeners, then calls render. Only a
 * successful render stores the view and its pixel size and reports loaded; request errors, empty
 * results and render failures all report load failure. showAd sets the listeners again, adds a
 * dislike callback, and attaches the stored view, so it only places a view after a render has
 * succeeded. destroy releases the ad and clears the shared expressAd field that the other methods
 * read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * 类名: FeedNativeAd</p>
 * 描述: 广告加载器 - {@link AdSourceType#FEED} </p>
 */
public class FeedNativeAd extends BaseAdLoader {

    /**
     * Height in pixels of the rendered view, converted from the dp height passed to
     * onRenderSuccess. It stays 0 until a render succeeds, and while it is 0 showAd adds the view
     * without explicit layout params.
     */
    private int expressHeight;
    /**
     * Width in pixels of the rendered view, set together with expressHeight in onRenderSuccess;
     * both must be positive for showAd to use them.
     */
    private int expressWidth;
    /**
     * First ad of the most recent successful load. destroy sets it to null, and
     * fetchMediaExtraJson reads its internals by reflection.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created in the load callback and kept, so that showAd can attach the same listener to the ad
     * again; it is null until an ad has loaded.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * View delivered by onRenderSuccess. showAd adds it only while it has no parent, so repeated
     * show calls do not add it twice.
     */
    private View adView;

    /**
     * Every argument is handed to BaseAdLoader; codeId, adm, adContainer, adListener and tag used
     * below are inherited rather than declared here.
     */
    public FeedNativeAd(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 callback, AdSlotState3 adContainer, String tag) {
        super(context, adRequest, configItem, callback, adContainer, tag);
    }

    /**
     * Builds a request for a single ad with deep links and icon style. Its width in dp is the
     * container's inner width capped at 100, and it keeps 100 when there is no container, the
     * container is not laid out yet (width 0), or padding uses up the whole width.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int expressViewWidth = 100;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            int paddingLeft = container.getPaddingLeft();
            int paddingRight = container.getPaddingRight();
            int containerWidth = container.getWidth();
            // Example: a 1080 px container with 40 px padding on each side leaves 1000 px; if
            // pixelsToDp turns that into 333, the cap brings it down to 100. Only containers
            // narrower than 100 dp request a smaller width.
            int adLayoutWidth = containerWidth - paddingLeft - paddingRight;
            // A zero or negative result, for example from padding wider than the container, skips
            // the conversion and keeps the default of 100.
            if (adLayoutWidth > 0) {
                int adWidthDp = (int) DisplayDensityUtils.pixelsToDp(adLayoutWidth);
                expressViewWidth = Math.min(adWidthDp, 100);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(expressViewWidth, 0.0F);
        // The bid string is attached only when it is neither null nor empty; otherwise the slot
        // stays a regular request by code id.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Inherited step that runs on the builder after the fixed settings above and before build.
        applyRitConfig(builder);
        AdSlot build = builder.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; then the SDK ad is destroyed and cleared, so later
        // fetchMediaExtraJson calls return null and showAd skips listener setup.
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = fetchMediaExtraJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                long startTime = System.currentTimeMillis();
                recordError(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                AppLogger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                notifyLoadFailed();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139606L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty ad list is treated exactly like a request error.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717729139606L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
                expressAd = ads.get(0);
                // The ad's media extra info is handed to the inherited applyExtras before
                // rendering starts.
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(FeedNativeAd.this));
                // Stored in the field so that showAd can attach the same listener again later.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139605L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139605L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyLoadFailed();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139605L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        adView = view;
                        expressWidth = DisplayDensityUtils.dpToPixels(width);
                        expressHeight = DisplayDensityUtils.dpToPixels(height);
                        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1717729139605L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering finishes in onRenderSuccess or onRenderFail of the listener set just
                // above, so that listener must be attached before this call.
                expressAd.render();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717729139606L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity only logs and returns, because the dislike callback needs an activity.
        if (activity == null) {
            AppLogger2.error(tag, FeedNativeAd.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139606L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Listeners are set on every show, so each call replaces the previous download listener
        // with a fresh one bound to this loader.
        if (expressAd != null) {
            // 设置下载监听
            expressAd.setDownloadListener(new AdDownloadListener(this));
            // 设置交互监听
            expressAd.setExpressInteractionListener(interactionListener);

            // 设置广告dislike监听
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717729139606L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717729139606L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewRemover.remove(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717729139606L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }

        // The view is attached only when a rendered view exists, it is not already in a parent,
        // and a container is available.
        if (adView != null && adView.getParent() == null && adContainer != null && adContainer.getContainer() != null) {
            ViewGroup viewGroup = adContainer.getContainer();
            // The rendered pixel size is used when both values are positive; otherwise addView
            // uses the container's default layout params.
            if (expressWidth > 0 && expressHeight > 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(expressWidth, expressHeight);
                viewGroup.addView(adView, layoutParams);
            } else {
                viewGroup.addView(adView);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getRequestToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Reads a JSON object from the express ad through two nested fields and a method, all looked up by reflection.
     */
    public JSONObject fetchMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // With no loaded ad the method returns null before any reflection is done.
        if (expressAd == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139606L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The chain reads a field of the ad, then a field of that object, then calls a no-argument
        // method on the inner object. A missing member throws, a result that is not a JSONObject
        // fails the cast, and a null result is returned as null.
        ReflectUtils reflectUtils = ReflectUtils.reflect(expressAd);
        reflectUtils = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object outerField = reflectUtils.get();
        reflectUtils = ReflectUtils.reflect(outerField);
        reflectUtils = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerField = reflectUtils.get();
        reflectUtils = ReflectUtils.reflect(innerField);
        reflectUtils = reflectUtils.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object getJsonObj = reflectUtils.get();
        JSONObject jsonObject = (JSONObject) getJsonObj;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139606L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

}
