/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: one ad built from the scene
 * it was loaded for (app name = position id; eCPM = the bid's ecpm when the scene carries a bid response).
 * Its views are plain Android views: attached to a window they report a show, tapped a click; the skip
 * mark of a splash or feed ad ends it. Videos play for VIDEO_MILLIS in a dialog over the activity; its
 * skip and close buttons answer as the SDK's do. An ad plays once.
 */
package com.kwad.sdk.api;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StandInKsAd implements KsSplashScreenAd, KsFeedAd, KsFullScreenVideoAd, KsInterstitialAd,
        KsRewardVideoAd, KsNativeAd {
    static final long VIDEO_MILLIS = 15_000L;
    private static final Pattern ECPM = Pattern.compile("\"(?:bid_?)?ecpm\"\\s*:\\s*\"?(\\d+)", Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final KsScene scene;
    private final int index;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private boolean played;
    private boolean shown;

    private KsFeedAd.AdInteractionListener feedListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;

    StandInKsAd(Context context, KsScene scene, int index) {
        this.context = context;
        this.scene = scene;
        this.index = index;
        mediaExtra.put("pos_id", scene.getPosId());
        if (scene.getRewardCallbackExtraData() != null) {
            mediaExtra.putAll(scene.getRewardCallbackExtraData());
        }
    }

    private TextView mark(Context ctx, String text, View.OnClickListener onClick) {
        TextView mark = new TextView(ctx);
        mark.setText(text);
        mark.setOnClickListener(onClick);
        return mark;
    }

    /** A view that reports its first attach to a window through onShow and a tap through onClick */
    private FrameLayout adView(Context ctx, Runnable onShow, Runnable onClick) {
        FrameLayout frame = new FrameLayout(ctx);
        frame.addView(mark(ctx, getAppName(), v -> onClick.run()));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    private static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    @Override
    public boolean isAdEnable() {
        return !played;
    }

    @Override
    public int getECPM() {
        String bid = scene.getBidResponse();
        Matcher m = bid != null ? ECPM.matcher(bid) : null;
        return m != null && m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    // ---------------------------------------------------------------- splash

    @Override
    public View getView(Context ctx, SplashScreenAdInteractionListener listener) {
        final FrameLayout[] holder = new FrameLayout[1];
        holder[0] = adView(ctx, listener::onAdShowStart, listener::onAdClicked);
        holder[0].addView(mark(ctx, "skip", v -> {
            remove(holder[0]);
            listener.onSkippedAd();
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END));
        KsAdSDK.MAIN.postDelayed(() -> {
            if (holder[0].getParent() != null) {
                remove(holder[0]);
                listener.onAdShowEnd();
            }
        }, 5_000L);
        return holder[0];
    }

    // ---------------------------------------------------------------- feed

    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        feedListener = listener;
    }

    @Override
    public View getFeedView(Context ctx) {
        final FrameLayout view = adView(ctx, () -> {
            if (feedListener != null) {
                feedListener.onAdShow();
            }
        }, () -> {
            if (feedListener != null) {
                feedListener.onAdClicked();
            }
        });
        view.addView(mark(ctx, "×", v -> {
            remove(view);
            if (feedListener != null) {
                feedListener.onDislikeClicked();
            }
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END));
        return view;
    }

    // ---------------------------------------------------------------- videos

    private interface VideoEvents {
        void start();

        void click();

        void end();

        void skip(long playedMillis);

        void dismiss();
    }

    private void play(Activity activity, final VideoEvents events) {
        played = true;
        final Dialog dialog = new Dialog(activity);
        final long startedAt = android.os.SystemClock.uptimeMillis();
        final boolean[] ended = new boolean[1];
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(mark(activity, getAppName(), v -> events.click()));
        box.addView(mark(activity, "skip", v -> {
            if (!ended[0]) {
                ended[0] = true;
                events.skip(android.os.SystemClock.uptimeMillis() - startedAt);
            }
        }));
        box.addView(mark(activity, "close", v -> {
            if (ended[0]) {
                dialog.dismiss();
                events.dismiss();
            }
        }));
        dialog.setContentView(box);
        dialog.show();
        KsAdSDK.MAIN.post(events::start);
        KsAdSDK.MAIN.postDelayed(() -> {
            if (!ended[0] && dialog.isShowing()) {
                ended[0] = true;
                events.end();
            }
        }, VIDEO_MILLIS);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        // The config is never read here or in the interstitial and reward show calls, so landscape
        // and sound settings have no effect, unlike the real SDK, which applies them to playback.
        final FullScreenVideoAdInteractionListener l = fullScreenListener;
        play(activity, new VideoEvents() {
            public void start() {
                l.onVideoPlayStart();
            }

            public void click() {
                l.onAdClicked();
            }

            public void end() {
                l.onVideoPlayEnd();
            }

            public void skip(long playedMillis) {
                l.onSkippedVideo();
            }

            public void dismiss() {
                l.onPageDismiss();
            }
        });
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final KsInterstitialAd.AdInteractionListener l = interstitialListener;
        play(activity, new VideoEvents() {
            public void start() {
                l.onAdShow();
                l.onVideoPlayStart();
            }

            public void click() {
                l.onAdClicked();
            }

            public void end() {
                l.onVideoPlayEnd();
            }

            public void skip(long playedMillis) {
                l.onSkippedAd();
            }

            public void dismiss() {
                l.onAdClosed();
                l.onPageDismiss();
            }
        });
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = rewardListener;
        play(activity, new VideoEvents() {
            public void start() {
                l.onVideoPlayStart();
            }

            public void click() {
                l.onAdClicked();
            }

            public void end() {
                l.onVideoPlayEnd();
                l.onRewardVerify();
            }

            public void skip(long playedMillis) {
                l.onVideoSkipToEnd(playedMillis);
            }

            public void dismiss() {
                l.onPageDismiss();
            }
        });
    }

    // ---------------------------------------------------------------- self-render

    @Override
    public String getAppName() {
        return String.valueOf(scene.getPosId());
    }

    @Override
    public String getAdDescription() {
        // This gives the scene's bid response string, or null without one, unlike the real SDK,
        // which gives the ad's own description text.
        return scene.getBidResponse();
    }

    @Override
    public String getAppIconUrl() {
        return "https://stand-in.invalid/" + scene.getPosId() + "/icon.png";
    }

    @Override
    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage("https://stand-in.invalid/" + scene.getPosId() + "/" + index + ".png"));
        return images;
    }

    @Override
    public String getActionDescription() {
        // Always null, unlike the real SDK, which gives the text for the ad's action button.
        return null;
    }

    @Override
    public int getInteractionType() {
        // Every ad gives 2 here, unlike the real SDK, where each ad carries its own interaction
        // type.
        return 2;
    }

    @Override
    public View getVideoView(Context ctx, KsAdVideoPlayConfig config) {
        // Always null, so no ad here has a video view, unlike the real SDK, which gives a player
        // view for a video ad.
        return null;
    }

    @Override
    public String getAdSource() {
        return null;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           KsNativeAd.AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        if (container == null) {
            return;
        }
        if (container.isAttachedToWindow()) {
            KsAdSDK.MAIN.post(() -> listener.onAdShow(this));
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        listener.onAdShow(StandInKsAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
