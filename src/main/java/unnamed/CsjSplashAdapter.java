/*
 * Loads and shows a CSJ SDK splash ad for one ad position and forwards its lifecycle to the shared
 * AdListener2. onFinished builds an AdSlot with buildSlot and starts the load. On render success
 * the ad is stored in splashAd and onAdLoaded fires, and showAd later draws it into the container.
 * When the position enables useIcon, showAd also hands the ad's view to the ClickEyeManager
 * singleton through ClickEyeListener, and the close callback tears that down. The static accessors
 * let the anonymous callbacks reach adapter fields and base methods, and each method times itself
 * and prints only if the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载策略
 */
public class CsjSplashAdapter extends BaseAdLoader {
    /**
     * The rendered ad, null until onSplashRenderSuccess stores it through setSplashAd. Until then
     * showAd returns without drawing, and buildBidJson and getSplashAd see null.
     */
    private CSJSplashAd splashAd;
    /**
     * Listener that showSplashClickEye creates and registers on the ad; each showAd call with
     * useIcon and a non-null splash view replaces it.
     */
    private CsjSplashAdapter.ClickEyeListener clickEyeListener;
    /**
     * Set to the ClickEyeManager singleton only inside showSplashClickEye. While it is null,
     * reportBiddingStatus skips its icon branch, so no warning or toast is produced.
     */
    private ClickEyeManager clickEyeManager;
    /**
     * Read once from the position config at construction. It chooses how buildSlot sizes the slot,
     * whether showAd adds the click-eye view, and whether a close may dismiss the click-eye
     * manager.
     */
    private final boolean useIcon;

    /**
     * The base class holds the fields used below, such as codeId, adm, adContainer, adListener,
     * logTag and context. This constructor adds only useIcon, so myPos must be non-null.
     */
    public CsjSplashAdapter(Context ctx,  AdRequest2 params,  PositionConfigBean.PositionConfigItem myPos,  AdListener2 adListener,  AdSlotState3 containerProvider,  String adSource) {
        super(ctx, params, myPos, adListener, containerProvider, adSource);
        this.useIcon = myPos.isUseIcon();
    }

    /**
     * Ends the loading phase through the base finishLoading. onSplashRenderFail calls it before
     * reporting the failure, the same order used for load failures.
     */
    public static void cleanupAfterRenderFail(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        adapter.finishLoading();
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every getAdListenerFor* accessor returns the same adListener field, and every getLogTagFor*
     * accessor returns the same logTag; the names only mark which callback uses them. The
     * callbacks read the field once for the null check and again for the call, so the listener is
     * fetched twice.
     */
    public static AdListener2 getAdListenerForSkipClose(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Log tag for the closeType 2 or 4 branch of onSplashAdClose.
     */
    public static String getLogTagForSkip(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Null-check half of the pair used before onAdLoaded in onSplashRenderSuccess;
     * getAdListenerForLoad supplies the listener that is then called.
     */
    public static AdListener2 getAdListenerForLoadCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Used for closeType 1 in onSplashAdClose, after getAdListenerForCloseCheck found a listener.
     */
    public static AdListener2 getAdListenerForClose(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForAnyCloseCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Supplies the listener for onAdClicked once getAdListenerForClickCheck has returned non-null.
     */
    public static AdListener2 getAdListenerForClick(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForCloseOtherCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLogTagForClose(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLogTagForRenderFail(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForShow(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLogTagForShow(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Log tag for the message in onSplashLoadFail, which is logged after the failure has been
     * reported.
     */
    public static String getLogTagForLoadFail(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForCloseOther(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Passes the text built in onSplashLoadFail to the base loadFailed. That text is the error
     * code, a fixed string, then the SDK message.
     */
    public static void reportLoadFail(CsjSplashAdapter adapter, String message) {
        long callStart = System.currentTimeMillis();
        adapter.loadFailed(message);
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForCloseOther(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Listener used for onSkippedVideo; getAdListenerForSkipClose then supplies the same field for
     * the following onAdClosed.
     */
    public static AdListener2 getAdListenerForSkip(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Null-check half for the show callback; getAdListenerForShow supplies the listener for
     * onAdShowed.
     */
    public static AdListener2 getAdListenerForShowCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForClickCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForAnyClose(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getAdListenerForCloseCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLogTagForRenderSuccess(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Called first in onSplashLoadFail, so finishLoading runs before loadFailed reports the error.
     */
    public static void cleanupAfterLoadFail(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        adapter.finishLoading();
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the rendered ad on the adapter and returns it unchanged; onSplashRenderSuccess
     * ignores the return value.
     */
    public static CSJSplashAd setSplashAd(CsjSplashAdapter adapter, CSJSplashAd ad) {
        long callStart = System.currentTimeMillis();
        adapter.splashAd = ad;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Lets the close callback test useIcon before it dismisses the click-eye manager.
     */
    public static boolean isUseIcon(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        boolean ret = adapter.useIcon;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLogTagForCloseEvent(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Null-check half guarding both skip-branch calls in onSplashAdClose.
     */
    public static AdListener2 getAdListenerForSkipCheck(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getLogTagForClick(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        String ret = adapter.logTag;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Render failures go through the same base loadFailed as load failures, so the base class sees
     * both through one path.
     */
    public static void reportRenderFail(CsjSplashAdapter adapter, String message) {
        long callStart = System.currentTimeMillis();
        adapter.loadFailed(message);
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the close callback access to the private reportBiddingStatus.
     */
    public static void invokeReportBiddingStatus(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        adapter.reportBiddingStatus();
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getAdListenerForLoad(CsjSplashAdapter adapter) {
        long callStart = System.currentTimeMillis();
        AdListener2 ret = adapter.adListener;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Builds the AdSlot used both for loading and for the bidding token. Without useIcon it defers
     * to the base buildDefaultSlot. With useIcon it sizes the expected image to the ad container,
     * as worked below.
     */
    private AdSlot buildSlot() {
        long elapsed = System.currentTimeMillis();
        AdSlot build;
        if (useIcon) {
            // Starts at 1080 x 1920, which stays in effect only when the container view is null.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);

            // 如果启用了图标点睛，重新设置图片期望尺寸
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // A laid-out container of 720 x 1280 gives 720 x 1280. Before layout, getWidth and
                // getHeight return 0, and the app screen size from ScreenUtils is used instead.
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // Bid markup is attached only when adm is non-empty; with null or empty adm the slot
            // loads by code id alone.
            if (!TextUtils.isEmpty(this.adm)) {
                builder.withBid(this.adm);
            }
            // Runs after the size and bid settings and immediately before build, so anything it
            // sets on the builder is applied last.
            this.applyRitConfig(builder);
            build = builder.build();
        } else {
            // Positions without useIcon take the base default slot, and none of the container
            // sizing above applies.
            build = this.buildDefaultSlot();
        }

        if ((System.currentTimeMillis() - elapsed) > 1717729139610L) { System.out.println((System.currentTimeMillis() - elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return build;
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown ad and drives the ClickEyeManager
     * singleton: ready-to-show enables it and registers the splash view, and close dismisses it.
     * The activity, ad, container, splash view and enabled flag are all fixed at construction.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * A soft reference, so the listener does not keep the activity alive; showClickEye and
         * finishActivity both stop when it has been cleared.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup containerView;
        private View splashView;
        /**
         * Copied from adContainer.isReady() when showSplashClickEye built the listener. When
         * false, showClickEye registers nothing, even after setEnabled(true).
         */
        private boolean clickEyeEnabled = false;

        public ClickEyeListener(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean enabled) {
            this.activityRef = new SoftReference<Activity>(activity);
            this.splashAd = ad;
            this.containerView = container;
            this.splashView = splashView;
            this.clickEyeEnabled = enabled;
        }

        @Override

        public void onSplashClickEyeClose() {
             // Closing the click-eye view dismisses the shared manager whatever its showing state.
             long start = System.currentTimeMillis();

            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final ClickEyeManager manager = ClickEyeManager.getInstance();
            manager.isShowing();
            manager.dismiss();

            if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void onSplashClickEyeReadyToShow( CSJSplashAd ad) {
             // Enables the manager first, so it is already enabled when showClickEye registers the
             // view; showClickEye may still return without registering.
             long start = System.currentTimeMillis();

            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 启用点睛
            ClickEyeManager.getInstance().setEnabled(true);

            // 显示点睛
            showClickEye(ad);

            if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void onSplashClickEyeClick() {
             // A click on the click-eye view is only logged; no AdListener2 callback runs.
             long start = System.currentTimeMillis();

            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * 显示点睛
         */
        private void showClickEye( CSJSplashAd ad) {
             // Registers the splash view and container with the manager. It returns early when the
             // activity has been collected, when the stored ad or container is null, or when the
             // listener was built disabled. The ad drawn on show is the callback argument, not the
             // stored splashAd.
             long start = System.currentTimeMillis();

            if (activityRef.get() == null || splashAd == null || containerView == null) {
                 if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                 return;
            }
            if (!clickEyeEnabled) {
                 if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                 return;
            }
            ClickEyeManager.getInstance().register(splashView, containerView, new ClickEyeManager.ClickEyeCallback() {
                @Override
                public void onShow() {
                     // Draws the click-eye view into the stored container, then dismisses the
                     // manager, so dismiss runs only after showSplashClickEyeView has been called.
                     long showStart = System.currentTimeMillis();

                    // 在容器中显示点睛视图
                    ad.showSplashClickEyeView(getContainerView(ClickEyeListener.this));

                    ClickEyeManager.getInstance().dismiss();

                    if ((System.currentTimeMillis() - showStart) > 1717729139609L) { System.out.println((System.currentTimeMillis() - showStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onError(int i) {
                     // The error code i is ignored; nothing is shown or dismissed on error.
                     long errorStart = System.currentTimeMillis();

                    if ((System.currentTimeMillis() - errorStart) > 1717729139609L) { System.out.println((System.currentTimeMillis() - errorStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });

             if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Static accessor the anonymous callback uses to read containerView.
         */
        public static ViewGroup getContainerView(ClickEyeListener instance) {
            long callStart = System.currentTimeMillis();
            ViewGroup result = instance.containerView;
            long callEnd = System.currentTimeMillis();
            long callDiff = callEnd - callStart;
            if (callDiff > 1717729139609L) {
                System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Finishes the held activity if it is still reachable; otherwise it does nothing.
         */
        private void finishActivity() {
            long callStart = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long callEnd = System.currentTimeMillis();
                long callDiff = callEnd - callStart;
                if (callDiff > 1717729139609L) {
                    System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long callEnd = System.currentTimeMillis();
            long callDiff = callEnd - callStart;
            if (callDiff > 1717729139609L) {
                System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Builds the bid JSON from splashAd through the base parseJsonResult. Before render success,
     * splashAd is null and that is what parseJsonResult receives.
     */
    public JSONObject buildBidJson() throws Throwable {
        long callStart = System.currentTimeMillis();
        JSONObject ret = parseJsonResult(splashAd);
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long callStart = System.currentTimeMillis();
        JSONObject ret = buildBidJson();
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void onFinished() {
        long callStart = System.currentTimeMillis();
        // The slot is built now, so the container size read by buildSlot is the size at load time.
        final AdSlot slot = buildSlot();
        // The trailing 5000 passed to loadSplashAd is the load timeout in milliseconds.
        createAdNative().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                 // Load success alone does nothing; the ad is stored and listeners are told only
                 // in onSplashRenderSuccess.
                 long start = System.currentTimeMillis();

                if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                 long start = System.currentTimeMillis();

                // Loading is ended before the failure is reported.
                cleanupAfterLoadFail(CsjSplashAdapter.this);
                // 错误码
                final int code = csjAdError.getCode();
                // 错误信息
                final String message = csjAdError.getMsg();
                // 上报加载失败
                reportLoadFail(CsjSplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Logged after reporting, under the load-failure tag.
                AppLogger2.info(getLogTagForLoadFail(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                 // Render success is the point where the adapter counts the ad as loaded.
                 long start = System.currentTimeMillis();

                // 渲染成功回调
                AppLogger2.info(getLogTagForRenderSuccess(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded, so a listener that calls showAd from
                // onAdLoaded finds splashAd set and passes showAd's null check.
                setSplashAd(CsjSplashAdapter.this, ad);
                // Media extra info is handed to the base applyExtras before listeners hear of the
                // load.
                applyExtras(ad.getMediaExtraInfo());

                // 通知加载成功
                if (getAdListenerForLoadCheck(CsjSplashAdapter.this) != null) {
                    getAdListenerForLoad(CsjSplashAdapter.this).onAdLoaded();
                }

                // A download listener is attached only when the interaction type is 4; any other
                // type gets none.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }

                // Show, click and close callbacks are set after onAdLoaded; each forwards to
                // adListener only when it is non-null.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd shownAd) {
                         long showStart = System.currentTimeMillis();

                        AppLogger2.info(getLogTagForShow(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForShowCheck(CsjSplashAdapter.this) != null) {
                            getAdListenerForShow(CsjSplashAdapter.this).onAdShowed();
                        }

                        if ((System.currentTimeMillis() - showStart) > 1717729139609L) { System.out.println((System.currentTimeMillis() - showStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd clickedAd) {
                         long clickStart = System.currentTimeMillis();

                        // 广告被点击
                        AppLogger2.info(getLogTagForClick(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForClickCheck(CsjSplashAdapter.this) != null) {
                            getAdListenerForClick(CsjSplashAdapter.this).onAdClicked();
                        }

                        if ((System.currentTimeMillis() - clickStart) > 1717729139609L) { System.out.println((System.currentTimeMillis() - clickStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd closedAd, int closeType) {
                         // Every closeType ends in onAdClosed when a listener exists. Types 1, 3
                         // and any other value call only that, while 2 and 4 call onSkippedVideo
                         // first. For example, closeType 4 gives onSkippedVideo then onAdClosed,
                         // and closeType 7 falls to the last branch and gives only onAdClosed.
                         long closeStart = System.currentTimeMillis();

                        AppLogger2.info(getLogTagForCloseEvent(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // Runs before any listener callback, so the click-eye state it logs is
                        // read before listeners react to the close.
                        invokeReportBiddingStatus(CsjSplashAdapter.this);
                        // 根据 closeType 区分是什么关闭
                        if (closeType == 1) {
                            AppLogger2.info(getLogTagForClose(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListenerForCloseCheck(CsjSplashAdapter.this) != null) {
                                getAdListenerForClose(CsjSplashAdapter.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            AppLogger2.info(getLogTagForSkip(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListenerForSkipCheck(CsjSplashAdapter.this) != null) {
                                // Both skip calls sit under one null check made with
                                // getAdListenerForSkipCheck.
                                getAdListenerForSkip(CsjSplashAdapter.this).onSkippedVideo();
                                getAdListenerForSkipClose(CsjSplashAdapter.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            AppLogger2.info(getLogTagForCloseOther(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListenerForCloseOtherCheck(CsjSplashAdapter.this) != null) {
                                getAdListenerForCloseOther(CsjSplashAdapter.this).onAdClosed();
                            }
                        } else {
                            // Any closeType other than 1 to 4, including 0 or a negative value,
                            // still closes, without a log line.
                            if (getAdListenerForAnyCloseCheck(CsjSplashAdapter.this) != null) {
                                getAdListenerForAnyClose(CsjSplashAdapter.this).onAdClosed();
                            }
                        }

                        // With useIcon, the manager is dismissed only when it reports that it is
                        // not showing; a showing click-eye view is left in place here.
                        final ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
                        final boolean clickEyeShowing = clickEyeManager.isShowing();
                        // 如果使用icon，并且点睛管理器没有在显示。
                        if (isUseIcon(CsjSplashAdapter.this) && !clickEyeShowing) {
                            ClickEyeManager.getInstance().dismiss();
                        }

                        if ((System.currentTimeMillis() - closeStart) > 1717729139609L) { System.out.println((System.currentTimeMillis() - closeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                });

                if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                 // Follows the same order as a load failure: end loading, report code and message
                 // through loadFailed, then log. The CSJSplashAd argument is not kept.
                 long start = System.currentTimeMillis();

                cleanupAfterRenderFail(CsjSplashAdapter.this);

                // 错误码
                final int code = csjAdError.getCode();
                // 错误信息
                final String message = csjAdError.getMsg();
                reportRenderFail(CsjSplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger2.info(getLogTagForRenderFail(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if ((System.currentTimeMillis() - start) > 1717729139609L) { System.out.println((System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }, 5000);

        if ((System.currentTimeMillis() - callStart) > 1717729139610L) { System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

        public Object getSplashAd() {
        // Returns the stored ad as Object, null until a render has succeeded.
        long callStart = System.currentTimeMillis();
        Object ret = splashAd;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(final Activity activity) {
        long callStart = System.currentTimeMillis();
        // Does nothing unless an ad has rendered and both the container holder and its view exist;
        // otherwise it draws the splash into the container.
        if (splashAd == null || adContainer == null || adContainer.getContainer() == null) {
            if ((System.currentTimeMillis() - callStart) > 1717729139610L) { System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // 显示广告
        splashAd.showSplashView(adContainer.getContainer());

        // 渲染成功后显示icon `点睛`
        if (useIcon) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With useIcon, the click-eye setup starts right after the splash is drawn, using the
            // ad's splash view; a null splash view makes showSplashClickEye do nothing.
            showSplashClickEye(activity, splashAd, splashAd.getSplashView());
        } else {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if ((System.currentTimeMillis() - callStart) > 1717729139610L) { System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public AdSourceType getAdSourceType() {
        long callStart = System.currentTimeMillis();
        // Always reports this loader as a splash source.
        AdSourceType ret = AdSourceType.SPLASH;
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getRequestToken() {
        long callStart = System.currentTimeMillis();
        // Requests a bidding token for a freshly built slot, so with useIcon the size reflects the
        // container at call time. The true and 3 arguments go to the SDK as given.
        String ret = TTAdSdk.getAdManager().getBiddingToken(buildSlot(), true, 3);
        long callEnd = System.currentTimeMillis();
        long callDiff = callEnd - callStart;
        if (callDiff > 1717729139610L) {
            System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }



    private void showSplashClickEye( Activity activity,  CSJSplashAd ad,  View splashView) {
        long callStart = System.currentTimeMillis();
        // Requires a non-null ad and splash view; otherwise nothing is set and clickEyeManager
        // keeps its previous value.
        if (ad != null && splashView != null) {
            // The enabled flag is adContainer.isReady() at this moment, so a container that is not
            // ready yet yields a listener that never registers the view.
            clickEyeListener = new ClickEyeListener(activity, ad, adContainer.getContainer(), splashView, adContainer.isReady());
            ad.setSplashClickEyeListener(clickEyeListener);
            clickEyeManager = ClickEyeManager.getInstance();
            // The manager receives the ad, the splash view and the activity's decor view, so
            // activity must be non-null here.
            clickEyeManager.show(ad, splashView, activity.getWindow().getDecorView());
            long callEnd = System.currentTimeMillis();
            long callDiff = callEnd - callStart;
            if (callDiff > 1717729139610L) {
                System.out.println(callDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if ((System.currentTimeMillis() - callStart) > 1717729139610L) { System.out.println((System.currentTimeMillis() - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 记录点睛是否在显示；未显示且开关打开时弹出提示。
     */
    private void reportBiddingStatus()  {
        // Runs on every close. With useIcon and a manager set, it logs a message ending in the
        // showing flag. When AppCore.isEnabled() is true and the view is not showing, it also
        // shows that message as a short toast. Without useIcon it only logs, and with useIcon but
        // no manager it does nothing.
        long elapsed = System.currentTimeMillis();
        // The field is copied into a local, so the null check and the isShowing call use the same
        // reference.
        final ClickEyeManager instance = clickEyeManager;
        if (useIcon && instance != null) {
            final boolean showing = instance.isShowing();
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + showing;
            AppLogger2.warn(null, message);
            if (AppCore.isEnabled() && !showing) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((System.currentTimeMillis() - elapsed) > 1717729139610L) { System.out.println((System.currentTimeMillis() - elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
