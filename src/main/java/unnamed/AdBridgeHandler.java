/*
 * Bridges JSON requests to ad components kept per slot identifier. getOrCreateAd builds or reuses
 * a component, resets its loaded flag, wires callbacks that report lifecycle events through the
 * StringCallback as JSON with a numeric code, and starts loading. showWhenReady stores a pending
 * Runnable and preloads; the callback runs that Runnable when onAdError reports the provider's
 * ready code. requestShowAd proceeds only after onAdLoaded has marked the slot loaded, then
 * presents on the top activity. The static paused flag and lastShownTime are shared by all
 * handlers and record whether an ad is on screen and when one last closed after showing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告桥接处理器：管理广告组件的创建、展示与事件回调。
 */
public class AdBridgeHandler {

    /**
     * Key read from each incoming JSON object to find the slot identifier; getOrCreateAd also
     * writes it into every result JSON so callers can tell which slot an event belongs to.
     */
    public static final String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Activity hostActivity;
    /**
     * Static, so shared by all handler instances: set true in onAdShow and cleared on close or on
     * a non-ready error; only a close seen while it is true updates lastShownTime.
     */
    private static boolean paused = false;
    /**
     * Components keyed by slot identifier; entries are added only in getOrCreateAd and are not
     * removed here, so closeAd releases a component but leaves it in the map.
     */
    private HashMap<String, AdComponent> adComponents = new HashMap<>();
    /**
     * Per-slot load state: reset to false on every getOrCreateAd call for the slot and set true by
     * onAdLoaded; requestShowAd skips slots whose entry is not exactly TRUE, including slots never
     * created.
     */
    private HashMap<String, Boolean> adLoaded = new HashMap<>();
    /**
     * Runnables waiting for a slot to become ready, stored by deferAction; a later call for the
     * same slot replaces the earlier one, and an entry is removed after it runs in onAdError or
     * when onAdShow fires.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();
    private static long lastShownTime = 0;
    /**
     * Checked only by the deferred tasks, so work queued before destroy() is dropped when it runs;
     * the public methods themselves do not check it.
     */
    private boolean destroyed;

    /**
     * Handler 销毁时标记不可用，避免释放后继续访问广告流程。
     */
    public void destroy() {
        this.destroyed = true;
    }

    /**
     * 使用宿主 Activity 构造广告桥接处理器。
     */
    public AdBridgeHandler(Activity activity) {
        this.hostActivity = activity;
    }

    /**
     * Returns 0 until some shown ad has closed, otherwise the wall-clock millis of that close.
     */
    public static long getLastShownTime() {
        return lastShownTime;
    }

    // ---------------- 对外 API ----------------

    /**
     * 根据事件 JSON 将广告事件转发给对应广告组件处理。
     */
    public boolean notifyAdEvent(JSONObject eventData) {
        // Null events, missing identifiers and unknown slots all return false, so true means a
        // component was found and start() was called on it.
        if (eventData == null) return false;
        String adId = eventData.optString(positionKey);
        if (TextUtils.isEmpty(adId)) return false;
        AdComponent component = adComponents.get(adId);
        if (component == null) {
            return false;
        }
        component.start();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 展示指定广告槽位，支持就绪后的延迟操作。
     */
    public void showWhenReady(JSONObject params, Runnable pendingAction) {
        if (params == null) return;
        if (adComponents == null) return;

        // Kept final so the scheduled lambda can capture it; an unknown slot ends the call without
        // storing pendingAction.
        final String localADIdentify = params.optString(positionKey);
        AdComponent adComponent = adComponents.get(localADIdentify);
        if (adComponent == null) return;
        // Storing the action and preloading are deferred to the scheduler; the action itself runs
        // later, when the ready code reaches onAdError for this slot.
        DelayedTaskScheduler.schedule(() -> deferAction(localADIdentify, pendingAction, adComponent), false);
    }

    private void deferAction(String localADIdentify, Runnable pendingAction, AdComponent adComponent) {
        if (destroyed) return;
        // Stored before preload so that a ready event fired during preload already finds the
        // action.
        pendingActions.put(localADIdentify, pendingAction);
        adComponent.preload();
    }

    /**
     * 根据参数展示已加载的广告。
     */
    public void requestShowAd(JSONObject params) throws JSONException {
        if (adComponents == null) return;
        String localADIdentify = params.optString(positionKey);
        // Type picks the path in presentAd: 1 hands off to the provider, any other value,
        // including 0 when the key is absent, shows through the component's own delegate.
        int type = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = adComponents.get(localADIdentify);
        // Boolean.TRUE.equals treats a missing entry (null) as not loaded, so a slot whose load
        // has not completed is skipped without any result.
        if (adComponent == null || !Boolean.TRUE.equals(adLoaded.get(localADIdentify))) {
            return;
        }

        // params is captured and read again in presentAd when the task runs.
        DelayedTaskScheduler.schedule(() -> presentAd(type, params, adComponent), false);
    }

    private void presentAd(int type, JSONObject params, AdComponent adComponent) {
        if (destroyed) return;
        // Prefers the foreground activity so the ad appears over the current screen, falling back
        // to the constructor's activity when there is none.
        Activity targetActivity = ActivityUtils.getTopActivity();
        if (targetActivity == null){
            targetActivity = hostActivity;
        }
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(targetActivity, params, adComponent);
        } else {
            // The flag defaults to false when absent and is set on the delegate before showAd so
            // the delegate is configured when the ad appears.
            boolean autoClose = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adComponent.getDelegate().setVisible(autoClose);
            adComponent.showAd(targetActivity, adComponent.getDelegate());
        }
    }

    /**
     * 关闭指定的广告组件。
     */
    public boolean closeAd(JSONObject params) {
        if (params == null) return false;
        String localADIdentify = params.optString(positionKey);
        if (TextUtils.isEmpty(localADIdentify)) return false;
        AdComponent adComponent = adComponents.get(localADIdentify);
        if (adComponent == null) {
            return false;
        }
        // Only releases; the entry stays in adComponents, so a later getOrCreateAd for the same
        // slot finds this instance and calls load() on it.
        adComponent.release();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 根据配置创建或获取广告实例（若 w/h 合法则自定义容器），并绑定结果回调。
     */
    public AdComponent getOrCreateAd(JSONObject adConfig, StringCallback fun) throws JSONException {
        // Returns null only for a null config; otherwise the slot's component, created on the
        // first call and reused afterwards.
        if (adConfig == null || adComponents == null) return null;
        String adIdentify = adConfig.optString(positionKey);
        // One result object per call, captured by every callback; each event puts into the same
        // object, so fields set by earlier events stay in later results unless overwritten.
        JSONObject aret = new JSONObject();
        aret.put(positionKey, adIdentify);
        AdComponent adComponent = adComponents.get(adIdentify);
        // Reset before loading so requestShowAd waits for this load's onAdLoaded, even when an
        // existing component is reused.
        adLoaded.put(adIdentify, false);
        // Callbacks are built only for a new component; a reused one keeps the callbacks and fun
        // from its first call, so a fun passed on later calls receives no events.
        if (adComponent == null) {
            AdViewState viewBuilder = new AdViewState();
            viewBuilder.setContext(hostActivity);
            viewBuilder.setLabel(adIdentify);
            // 所有生命周期事件的透传
            EventCallbacks fallbackCb = new EventCallbacks() {
                @Override
                public void onAdLoaded() {
                    // Marks the slot loaded before reporting, so a requestShowAd made in response
                    // to this result already passes its check.
                    adLoaded.put(adIdentify, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdError(IndexedLabel destTuple) {
                    // Readiness arrives through the error callback: the ready code runs and
                    // removes the pending action and sends nothing to fun, while any other index
                    // reports code 5 with the label and clears paused.
                    super.onAdError(destTuple);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // 若是广告已准备就绪的标识，则执行等待中的展示操作
                    if (destTuple.getIndex() == ComponentManager.Companion.getInstance().getAdCodes().getReadyCode()) {
                        Runnable adAction = pendingActions.get(adIdentify);
                        if (adAction != null) {
                            adAction.run();
                            // Removed only after running, so an action that throws stays stored.
                            pendingActions.remove(adIdentify);
                        }
                    } else {
                        try {
                            aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), destTuple.getLabel());
                            fun.onResult(aret.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An error ends the showing state but leaves lastShownTime unchanged,
                        // since only onAdClosed records it.
                        paused = false;
                    }
                }

                @Override
                public void onAdShow() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // A show drops any pending action without running it, so an action still
                    // waiting when the ad appears never runs.
                    Runnable adAction = pendingActions.get(adIdentify);
                    if (adAction != null) {
                        pendingActions.remove(adIdentify);
                    }
                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 广告展示中
                    paused = true;
                    // Tracking runs only for build variants starting with the decoded prefix, and
                    // each call looks the component up again by slot.
                    if (AppConstants4.buildVariant.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // 广告真实展示后，通过神策的API统计广告的展示
                        SensorsMustangAD.Companion companion = SensorsMustangAD.Companion;
                        companion.getInstance().trackShow(adComponents.get(adIdentify));
                        companion.getInstance().trackImpression(adComponents.get(adIdentify));
                        companion.getInstance().trackPositionShow(adComponents.get(adIdentify), adIdentify);
                    }
                }

                @Override
                public void onAdImpression() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String stage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + stage;
                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});


                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows a show updates lastShownTime; a close after an
                    // error or a second close finds paused false and keeps the older time.
                    if(paused){
                        // 广告关闭
                        paused = false;
                        // 广告关闭时候的时间戳
                        lastShownTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onAdRewarded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdPrepared() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReset() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        aret.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        fun.onResult(aret.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Custom sizing needs the flag to be exactly 1 and both ratios present; otherwise the
            // code falls through to createAd with the default view state.
            int isCustomSize = adConfig.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (isCustomSize == 1) {
                double wRatio = adConfig.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double hRatio = adConfig.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // 对于传递了宽高的广告位，我们使用FrameLayout容器
                if (wRatio != -1 && hRatio != -1) {
                    FrameLayout customContainer = new FrameLayout(hostActivity);
                    customContainer.setLeft(0);
                    // Ratios scale the screen size: wRatio 0.5 on a 1080-pixel-wide screen gives a
                    // right edge of 540, with the cast truncating fractions.
                    customContainer.setRight((int) (wRatio * ScreenUtils.getScreenWidth()));
                    customContainer.setTop(0);
                    customContainer.setBottom((int) (hRatio * ScreenUtils.getScreenHeight()));
                    // 指定大小的容器
                    viewBuilder.setContainer(customContainer);

                    // 加载指定宽高比例的广告
                    AdComponent cAdComponent = ComponentManager.Companion.getInstance().getAdProvider().createSizedAd(hostActivity, adConfig, fallbackCb);

                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdentify;

                    // The sized component is stored and returned without calling load(), unlike
                    // the createAd path below.
                    adComponents.put(adIdentify, cAdComponent);
                    return cAdComponent;
                }
            }

            adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAd(viewBuilder, fallbackCb);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdentify;

            adComponents.put(adIdentify, adComponent);
        }
        // Runs for a reused component as well as one just made by createAd, so each such call
        // starts a fresh load.
        adComponent.load();
        return adComponent;
    }
}
