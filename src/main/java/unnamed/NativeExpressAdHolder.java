package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 单个插屏模板广告holder
 */
@Deprecated
public class NativeExpressAdHolder extends BaseAdLoader {

    /**
     * The single ad returned by the last successful load. It stays null until
     * onNativeExpressAdLoad runs and is set back to null by destroy, and showAd does nothing while
     * it is null.
     */
    private TTNativeExpressAd expressAd;

    /**
     * The ad style code from the position config, used only by adjustSizeByStyle to pick the
     * height-to-width ratio of the requested view.
     */
    private int adStyle;

    /**
     * The arguments go straight to the base loader; only the ad style is kept here.
     */
    public NativeExpressAdHolder(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 positionListener, AdSlotState3 adSlotState, String showLogTag) {
        super(context, adRequest, positionConfigItem, positionListener, adSlotState, showLogTag);
        // The style is read once, so a change to the config item after construction does not
        // affect later slot sizes.
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Builds the request slot for one interstitial express ad. It uses the base loader's codeId,
     * asks for a 350-wide view whose height comes from the style, and sets a 640x320 image size.
     * Both onFinished and getRequestToken call it, so a bidding token and the later load describe
     * the same slot.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();

        // setAdCount(1) matches the load callback, which uses only ads.get(0). The height is
        // computed here, so an unknown style gives a requested height of 0.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(350, adjustSizeByStyle(350)).setImageAcceptedSize(640, 320);

        // A non-empty adm makes this a bid-based request carrying the ad markup; with null or
        // empty adm, the slot is a plain request by code id.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Position-specific settings from the base loader are applied after the bid markup and
        // before build, so they act on the finished builder.
        applyRitConfig(builder);
        AdSlot adSlot = builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }

    /**
     * Starts an asynchronous load and returns before any result. Every failure path (SDK error,
     * empty result, render failure) ends in the base notifyLoadFailed. Success is reported to the
     * listener only from onRenderSuccess, so "loaded" means fetched and rendered, not just
     * fetched.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();

        // 先把广告slot创建出
        AdSlot adSlot = buildAdSlot();
        // 加载插屏模板广告
        createAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // An SDK error stores the text "code + separator + message" as the holder's error
            // message before the failure is signalled, so the stored message is in place when
            // listeners are notified.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();

                AppLogger2.error(getErrorLogTag(NativeExpressAdHolder.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportError(NativeExpressAdHolder.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyError(NativeExpressAdHolder.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139596L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null or empty list is treated as a load failure without touching expressAd, so any
            // earlier ad stays in the field.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();

                if (ads == null || ads.size() == 0) {
                    notifyLoadFailed(NativeExpressAdHolder.this);

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139596L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept. The steps below must run in this order: store the ad,
                // read its extras, attach the download listener, create and store the interaction
                // listener, attach it, then render. This is because render triggers the callbacks
                // that need the listener in place.
                setExpressAd(NativeExpressAdHolder.this, ads.get(0));
                applyExtras(getExpressAd(NativeExpressAdHolder.this).getMediaExtraInfo()); // 收集广告附加信息
                getExpressAd(NativeExpressAdHolder.this).setDownloadListener(new AdDownloadListener(NativeExpressAdHolder.this)); // 注册下载监听器
                // 注册事件监听回调
                setInteractionListener(NativeExpressAdHolder.this, new TTNativeExpressAd.AdInteractionListener() {

                    // A click is logged and passed on as onAdClicked when a listener exists.
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();

                        AppLogger2.info(getClickLogTag(NativeExpressAdHolder.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getClickListener and getClickCallback both read holder.adListener, so
                        // this check is what keeps the next call from acting on a null listener.
                        if (getClickListener(NativeExpressAdHolder.this) != null) {
                            getClickCallback(NativeExpressAdHolder.this).onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A show is logged and forwarded as onAdShowed; the null check and the call
                    // read the same adListener field.
                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();

                        AppLogger2.info(getShowLogTag(NativeExpressAdHolder.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowCallback(NativeExpressAdHolder.this) != null) {
                            getShowListener(NativeExpressAdHolder.this).onAdShowed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Closing the interstitial is forwarded as onAdClosed, guarded by the same
                    // adListener null check.
                    @Override
                    public void onAdDismiss() {
                        long startTime = System.currentTimeMillis();

                        AppLogger2.info(getDismissLogTag(NativeExpressAdHolder.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getDismissCallback(NativeExpressAdHolder.this) != null) {
                            getClosedCallback(NativeExpressAdHolder.this).onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A render failure is logged with the SDK message and signalled through the
                    // same base notifyLoadFailed path used for load errors. Callers cannot tell
                    // the two apart from the notification alone.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();

                        AppLogger2.error(getRenderFailLogTag(NativeExpressAdHolder.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyRenderFailed(NativeExpressAdHolder.this);

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The load is reported as successful only here, after rendering completes. The
                    // reported size arguments are ignored.
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();

                        if (getRenderCallback(NativeExpressAdHolder.this) != null) {
                            getLoadedCallback(NativeExpressAdHolder.this).onAdLoaded();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139596L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The listener attached here is the one just stored by setInteractionListener.
                // showAd attaches it again, so both paths use one instance.
                getExpressAd(NativeExpressAdHolder.this).setExpressInteractionListener(getInteractionListener(NativeExpressAdHolder.this));
                // 渲染广告
                getExpressAd(NativeExpressAdHolder.this).render();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139596L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Displays the loaded ad over the given activity. If no ad has loaded, the ad was destroyed,
     * or the activity is null, it silently does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (expressAd != null && activity != null) {
            // The download and interaction listeners are attached again before display, so the ad
            // reports to this holder even if they were changed after load.
            expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdHolder.this)); // 注册下载监听器
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the current ad into JSON through the base parseJsonResult. It passes expressAd as
     * it is, including null before a load or after destroy.
     */
    public JSONObject buildAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject json = parseJsonResult(expressAd);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json
                ;
    }

    /**
     * 按广告样式的宽高比由宽度算出高度，未知样式返回0
     */
    private int adjustSizeByStyle(int sizeType) {
        long startTime = System.currentTimeMillis();

        int result;
        switch (adStyle) {
            case 52:
                result = sizeType;
                break;
            case 53:
                result = sizeType / 2 * 3;
                break;
            case 54:
                result = sizeType / 3 * 2;
                break;
            default:
                result = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result
                ;
    }

    /**
     * The base loader is torn down first, then the SDK ad is destroyed. Clearing the field makes
     * later showAd calls do nothing and lets the ad be collected.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same JSON as buildAdInfoJson, typed as Object for the base contract; any
     * Throwable from parsing propagates.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        Object buildAdInfoJson = buildAdInfoJson();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buildAdInfoJson;
    }

    /**
     * Builds a fresh slot on every call, so the token reflects the current adm and style. This
     * must run after codeId is set in the base loader.
     */
    @Override
    public String getRequestToken() {
        long startTime = System.currentTimeMillis();

        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    /**
     * Stores the ad on the holder and returns the same argument, so it can be used in an
     * expression. The load callback uses it to fill expressAd from inside the anonymous class.
     */
    public static TTNativeExpressAd setExpressAd(NativeExpressAdHolder holder, TTNativeExpressAd expressAd) {
        long startTime = System.currentTimeMillis();

        holder.expressAd = expressAd;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expressAd;
    }

    /**
     * Returns the holder's adListener, which may be null. It is used with getRenderCallback to
     * report onAdLoaded after rendering.
     */
    public static AdListener2 getLoadedCallback(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Reads the same adListener field as getLoadedCallback; onRenderSuccess uses it only as the
     * null check before that call.
     */
    public static AdListener2 getRenderCallback(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Reads adListener for the null check in onAdDismiss; getClosedCallback then returns the same
     * object.
     */
    public static AdListener2 getDismissCallback(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Returns the base logTag. This and the other log-tag getters all return that one field.
     */
    public static String getShowLogTag(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        String logTag = holder.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * Holds the interaction listener created during load, so showAd can attach it again. It is set
     * by setInteractionListener and read by getInteractionListener.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Stores the listener on the holder and returns the argument unchanged.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(NativeExpressAdHolder holder, TTNativeExpressAd.AdInteractionListener interactionListener) {
        long startTime = System.currentTimeMillis();

        holder.interactionListener = interactionListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Returns the shared logTag used when logging a render failure.
     */
    public static String getRenderFailLogTag(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        String logTag = holder.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * Forwards to the instance notifyLoadFailed, which the empty-result branch of the load
     * callback uses.
     */
    public static void notifyLoadFailed(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        holder.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDismissLogTag(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        String logTag = holder.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * Records the error text on the holder through setErrorMessage; it does not signal failure
     * itself, so onError calls notifyError afterwards.
     */
    public static void reportError(NativeExpressAdHolder holder, String error) {
        long startTime = System.currentTimeMillis();

        holder.setErrorMessage(error);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored interaction listener, which is null until a load succeeds.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        TTNativeExpressAd.AdInteractionListener interactionListener = holder.interactionListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interactionListener;
    }

    /**
     * Returns the current ad. The load callback calls this right after setExpressAd, so it sees
     * the ad just stored.
     */
    public static TTNativeExpressAd getExpressAd(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        TTNativeExpressAd expressAd = holder.expressAd;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expressAd;
    }

    /**
     * Returns adListener for the click callback after getClickListener has checked it.
     */
    public static AdListener2 getClickCallback(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Returns adListener so onAdDismiss can call onAdClosed.
     */
    public static AdListener2 getClosedCallback(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Routes a render failure to the same notifyLoadFailed as a load error or an empty result.
     */
    public static void notifyRenderFailed(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        holder.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared logTag for SDK load errors.
     */
    public static String getErrorLogTag(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        String logTag = holder.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * Returns the shared logTag for click logging.
     */
    public static String getClickLogTag(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        String logTag = holder.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logTag;
    }

    /**
     * Returns adListener for the null check in onAdShow; getShowListener supplies the same object
     * for the call.
     */
    public static AdListener2 getShowCallback(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Routes an SDK load error to notifyLoadFailed after reportError has stored the message.
     */
    public static void notifyError(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        holder.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener as the null guard for click forwarding.
     */
    public static AdListener2 getClickListener(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Returns adListener so onAdShow can call onAdShowed.
     */
    public static AdListener2 getShowListener(NativeExpressAdHolder holder) {
        long startTime = System.currentTimeMillis();

        AdListener2 adListener = holder.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }
}
