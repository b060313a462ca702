/*
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: one ad
 * built from the slot it was loaded for (title = code id, description = media extra). Its views are plain
 * Android views: attached to a window it reports a show, tapped it reports a click; the close mark of a
 * template ad answers as "not interested", the skip mark of a splash ends it. Videos play for
 * VIDEO_MILLIS in a dialog over the activity; its skip and close buttons answer as the SDK's do.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StandInAd implements TTDrawFeedAd, TTNativeExpressAd, CSJSplashAd, TTFullScreenVideoAd {
    static final long VIDEO_MILLIS = 15_000L;
    static final long SPLASH_MILLIS = 5_000L;

    private final Context context;
    private final AdSlot slot;
    private final int index;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private View adView;
    private boolean shown;
    private boolean closed;

    private TTNativeAd.AdInteractionListener nativeListener;
    private ExpressAdInteractionListener expressListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private SplashAdListener splashListener;
    private SplashClickEyeListener clickEyeListener;
    private FullScreenVideoAdInteractionListener videoListener;

    StandInAd(Context context, AdSlot slot, int index) {
        this.context = context;
        this.slot = slot;
        this.index = index;
        mediaExtra.put("code_id", slot.getCodeId());
        if (slot.getBidAdm() != null) {
            mediaExtra.put("adm", slot.getBidAdm());
        }
    }

    private View view() {
        if (adView == null) {
            FrameLayout frame = new FrameLayout(context);
            TextView title = new TextView(context);
            title.setText(getTitle());
            frame.addView(title);
            frame.setOnClickListener(v -> click(v));
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    show(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            adView = frame;
        }
        return adView;
    }

    private TextView mark(String text, View.OnClickListener onClick) {
        TextView mark = new TextView(context);
        mark.setText(text);
        mark.setOnClickListener(onClick);
        return mark;
    }

    private void show(View v) {
        if (shown) {
            return;
        }
        shown = true;
        if (expressListener != null) {
            expressListener.onAdShow(v, 1);
        }
        if (nativeListener != null) {
            nativeListener.onAdShow(this);
        }
        if (splashListener != null) {
            splashListener.onSplashAdShow(this);
        }
    }

    private void click(View v) {
        if (expressListener != null) {
            expressListener.onAdClicked(v, 1);
        }
        if (nativeListener != null) {
            nativeListener.onAdClicked(v, this);
        }
        if (splashListener != null) {
            splashListener.onSplashAdClick(this);
            closeSplash(3);
        }
    }

    private void closeSplash(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (splashListener != null) {
            splashListener.onSplashAdClose(this, closeType);
        }
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
    }

    // ---------------------------------------------------------------- common

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    @Override
    public int getInteractionType() {
        // Every ad reports this one fixed interaction type here, while the real SDK reports each
        // ad's own type.
        return 3;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void destroy() {
        closed = true;
        adView = null;
    }

    // ---------------------------------------------------------------- self-render

    @Override
    public TTImage getIcon() {
        // These URLs sit under the reserved .invalid domain, which never resolves, so no image can
        // be fetched from them; the real SDK returns the ad's own image URLs.
        return new TTImage("https://stand-in.invalid/" + slot.getCodeId() + "/icon.png");
    }

    @Override
    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage("https://stand-in.invalid/" + slot.getCodeId() + "/" + index + ".png"));
        return images;
    }

    @Override
    public String getButtonText() {
        // Always null here, whereas the real SDK returns the ad's call-to-action text.
        return null;
    }

    @Override
    public String getTitle() {
        return slot.getCodeId();
    }

    @Override
    public String getDescription() {
        return slot.getMediaExtra();
    }

    @Override
    public String getSource() {
        // Gives the slot's user id, where the real SDK returns the ad's source name.
        return slot.getUserID();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           TTNativeAd.AdInteractionListener listener) {
        nativeListener = listener;
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        for (View v : creativeViews) {
            if (!clickViews.contains(v)) {
                v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
            }
        }
        if (container != null) {
            if (container.isAttachedToWindow()) {
                TTAdSdk.MAIN.post(() -> show(container));
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        show(v);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }

    @Override
    public View getAdView() {
        return view();
    }

    /**
     * Does nothing here, as does setActivityForDownloadApp below, while the real SDK acts on both
     * settings.
     */
    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }

    // ---------------------------------------------------------------- template (express)

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void render() {
        // The real SDK reports the size the template actually rendered at; here it only echoes the
        // slot's accepted width and, when the accepted height is 0, half that width (300 wide
        // gives 150 high).
        final View view = getExpressAdView();
        final float width = slot.getExpressViewAcceptedWidth();
        final float height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : width / 2;
        TTAdSdk.MAIN.post(() -> {
            ExpressAdInteractionListener listener = expressListener;
            if (listener == null) {
                return;
            }
            if (width <= 0) {
                listener.onRenderFail(view, "express view size not set", 107);
            } else {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    @Override
    public View getExpressAdView() {
        View view = view();
        if (view.getTag() == null) {
            view.setTag("express");
            ((ViewGroup) view).addView(mark("×", v -> {
                TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
                if (callback != null) {
                    callback.onShow();
                    callback.onSelected(0, "not interested", false);
                }
            }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.END));
        }
        return view;
    }

    /**
     * The activity is ignored here, while the real SDK shows its own dislike dialog in it; here
     * the × mark answers at once with choice 0.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        View view = getExpressAdView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        box.addView(view);
        box.addView(mark("close", v -> {
            dialog.dismiss();
            if (expressListener instanceof TTNativeExpressAd.AdInteractionListener) {
                ((TTNativeExpressAd.AdInteractionListener) expressListener).onAdDismiss();
            }
        }));
        dialog.setContentView(box);
        dialog.show();
    }

    // ---------------------------------------------------------------- splash

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        if (view.getParent() == null) {
            container.addView(view);
            TTAdSdk.MAIN.postDelayed(() -> closeSplash(2), SPLASH_MILLIS);
        }
    }

    @Override
    public View getSplashView() {
        View view = view();
        if (view.getTag() == null) {
            view.setTag("splash");
            ((ViewGroup) view).addView(mark("skip", v -> closeSplash(1)),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.view.Gravity.END));
        }
        return view;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
        if (container == null) {
            return;
        }
        container.addView(mark(getTitle(), v -> {
            SplashClickEyeListener listener = clickEyeListener;
            ((ViewGroup) v.getParent()).removeView(v);
            if (listener != null) {
                listener.onSplashClickEyeClick();
                listener.onSplashClickEyeClose();
            }
        }));
    }

    // ---------------------------------------------------------------- full-screen video

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        videoListener = listener;
    }

    /**
     * scene and sceneName are ignored here, while the real SDK takes them as the scene of this
     * show.
     */
    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        final Dialog dialog = new Dialog(activity);
        final boolean[] ended = new boolean[1];
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(mark(getTitle(), v -> {
            if (videoListener != null) {
                videoListener.onAdVideoBarClick();
            }
        }));
        box.addView(mark("skip", v -> {
            if (!ended[0]) {
                ended[0] = true;
                if (videoListener != null) {
                    videoListener.onSkippedVideo();
                }
            }
        }));
        box.addView(mark("close", v -> {
            if (ended[0]) {
                dialog.dismiss();
                if (videoListener != null) {
                    videoListener.onAdClose();
                }
            }
        }));
        dialog.setContentView(box);
        dialog.show();
        TTAdSdk.MAIN.post(() -> {
            if (videoListener != null) {
                videoListener.onAdShow();
            }
        });
        TTAdSdk.MAIN.postDelayed(() -> {
            if (!ended[0] && dialog.isShowing()) {
                ended[0] = true;
                if (videoListener != null) {
                    videoListener.onVideoComplete();
                }
            }
        }, VIDEO_MILLIS);
    }
}
