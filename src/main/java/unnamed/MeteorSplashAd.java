/*
 * Shows a splash ad: one image with a 5-second countdown ring, skip and download buttons, then a
 * landing card when the countdown runs out or the image cannot be shown. createView inflates the
 * view once. Attaching it to a window binds the image, wires the clicks and starts the countdown,
 * and detaching it closes the ad. The countdown is one Runnable reposted on the main thread every
 * 100 ms, and the tickRunning flag keeps at most one post queued. remainingMs and landType are
 * shared by the tick, the landing switch, click reports and event bundles. pause and resume stop
 * and restart the countdown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adsource.meteorsource.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 流星广告开屏视图持有
 */
public class MeteorSplashAd extends ComponentHolderBase implements ViewController {

    // 展示总时长
    private static final int totalDurationMs = 5000;

    // 刷新间隔
    private static final int tickIntervalMs = 100;


    /**
     * 流星广告开屏视图
     *
     * @param holder 广告持有者
     */
    public MeteorSplashAd(AdProvider holder) {
        // The holder goes to the base class; bindAdViews later reads the inherited holder field
        // and hides the view when isValid() is false.
        super(holder);
    }

    /**
     * Null until createView inflates it, then reused for the object's lifetime; most code reaches
     * it through getAdView, so anything running before createView sees null.
     */
    private View adView;

    /**
     * One shared listener instance is set on the root view, the download button, the landing view
     * and the landing download button, so all of them report through onAdClick.
     */
    private final View.OnClickListener onAdClickListener;

    /**
     * Only the skip button uses this listener.
     */
    private final View.OnClickListener onSkipClickListener;

    {
        // Instance initializers run right after the superclass constructor, so both listeners
        // exist before createView or any binding can run.
        onAdClickListener = this::onAdClick;
        onSkipClickListener = this::onSkipClick;
    }

    /**
     * 剩余倒计时时间，毫秒
     */
    private int remainingMs = totalDurationMs;

    /**
     * 倒计时任务是否已在排队
     */
    private final AtomicBoolean tickRunning = new AtomicBoolean(false);

    /**
     * 倒计时任务，每次刷新进度，结束后展示落地页
     */
    private final Runnable countdownTask = new Runnable() {
        // Each run subtracts 100 ms, redraws the ring and either reposts itself or switches to the
        // landing view. Starting from 5000, run 50 leaves 0, which still reposts. Run 51 leaves
        // -100, which triggers the landing, so the switch comes about 5.1 s after the countdown
        // starts.
        @Override
        public void run() {
            long acciT0 = System.currentTimeMillis();
            // Once the time has gone below zero, a later run (for example after resume) changes
            // nothing and does not repost.
            if (remainingMs < 0) {
                long acciT1 = System.currentTimeMillis() - acciT0;
                if (acciT1 > 1717729139533L) {
                    System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 倒计时剩下的毫秒数
            remainingMs -= tickIntervalMs;
            // 设置进度条
            ProgressBar progressBar = getAdView(MeteorSplashAd.this).findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                // The max is reset on every tick, so the ring shows remainingMs out of 5000. The
                // final -100 is below the bar's minimum and shows as empty.
                progressBar.setMax(totalDurationMs);
                progressBar.setProgress(remainingMs);
            }
            // Cleared before the branch below; otherwise the startCountdown guard would see a post
            // still pending and refuse to reschedule.
            tickRunning.set(false);
            if (remainingMs < 0) {
                // Landing type 1 marks the countdown running out; the image-error paths pass 4
                // instead.
                showLandOf(MeteorSplashAd.this, getAdView(MeteorSplashAd.this), 1);
                // Reported whenever the countdown runs out, whether or not isVideoAd is true.
                createAdListener().onVideoComplete();
            } else {
                scheduleCountdown(MeteorSplashAd.this);
            }
            long acciT1 = System.currentTimeMillis() - acciT0;
            if (acciT1 > 1717729139533L) {
                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * 落地页类型
     */
    private int landType;

    private boolean isVideoAd() {
        long acciT0 = System.currentTimeMillis();
        // Only rank 2 counts as video. The equals call gives false for a null rank, and null
        // settings also give false.
        boolean videoAd = getSettings() != null && Integer.valueOf(2).equals(getSettings().getRank());
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return videoAd;
    }

    /**
     * 绑定落地页内容
     *
     * @param view 视图
     */
    private void bindLandViews(View view) {
        long acciT0 = System.currentTimeMillis();

        TextView appName = view.findViewById(R.id.meteor_land_app_name);
        if (appName != null) {
            appName.setText(AdSettingsHelper.getAppName(getSettings()));
        }

        TextView summary = view.findViewById(R.id.meteor_land_app_summary);
        if (summary != null) {
            summary.setText(AdSettingsHelper.getAppSummary(getSettings()));
        }

        ImageView icon = view.findViewById(R.id.meteor_land_app_img);
        if (icon != null) {
            // Loading through the application context means the request is not tied to an Activity
            // lifecycle.
            Glide.with(AppHelper2.getApplication()).load(AdSettingsHelper.getIconUrl(getSettings())).into(icon);
        }

        TextView downloadButton = view.findViewById(R.id.meteor_land_app_download);
        if (downloadButton != null) {
            downloadButton.setText(AdSettingsHelper.getButtonText(getSettings()));
            downloadButton.setOnClickListener(onAdClickListener);
        }

        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报视图被点击
     *
     * @param clickType 被点击视图的 id
     */
    private void sendClickReport(int clickType) {
        long acciT0 = System.currentTimeMillis();
        // The click report gets the listener, settings and version, plus an options object whose
        // extra info is built only when getExtraInfo is called.
        ModuleRegistry2.handleClick(
                createAdListener()
                , getSettings()
                , getVersionName()
                , new ModuleRegistry2.ModuleOptions() {
                    @Override
                    public Bundle getExtraInfo() {
                        long acciT0 = System.currentTimeMillis();
                        // remainingMs and landType are read when this bundle is built, not when
                        // the click happened; only clickType is captured at click time.
                        Bundle bundle = ModuleRegistry2.extraInfoBuilder()
                                // 播放总时长
                                .totalDuration((long) totalDurationMs)
                                // 已播放时长
                                .playedDuration((long) totalDurationMs - remainingMs)
                                // 落地页类型
                                .landType(landType)
                                // 被点击视图的 id
                                .clickViewId(clickType).build();
                        long acciT1 = System.currentTimeMillis() - acciT0;
                        if (acciT1 > 1717729139534L) {
                            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return bundle;
                    }
                });
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 通过广告监听上报事件
     *
     * @param type 事件类型
     */
    private void reportEvent(int type) {
        long acciT0 = System.currentTimeMillis();
        // The bundle holds a fixed 5000, the played time (5000 minus remainingMs), two zero
        // entries and the current landType. It goes out with the event type: 1000 when the image
        // is ready, 1001 when the landing shows.
        Bundle info = new Bundle();
        info.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000L);
        info.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), totalDurationMs - remainingMs);
        info.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        info.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        info.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), landType);
        createAdListener().onAdEvent(type, info);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void startCountdown() {
        long acciT0 = System.currentTimeMillis();

        // Returns early when a post is already queued, so repeated calls from attach, resume and
        // the tick never stack two tasks.
        if (tickRunning.get()) {
            long acciT1 = System.currentTimeMillis() - acciT0;
            if (acciT1 > 1717729139534L) {
                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        tickRunning.set(true);
        // The delay matches tickIntervalMs, so the first ring update comes 100 ms after the
        // countdown starts.
        ThreadUtils3.postDelayedOnMainThread(countdownTask, 100L);

        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void stopCountdown() {
        long acciT0 = System.currentTimeMillis();

        // Clears the flag and removes any queued run. remainingMs is left as it is, so a later
        // startCountdown continues from the same point instead of restarting at 5000.
        tickRunning.set(false);
        ThreadUtils3.removeMainCallbacks(countdownTask);

        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void bindAdViews(View view) {
        long acciT0 = System.currentTimeMillis();
        // Without a view there is nothing to bind: the countdown is stopped, error 2001 is
        // reported and no landing is attempted.
        if (view == null) {
            stopCountdown();
            createAdListener().onAdError(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long acciT1 = System.currentTimeMillis() - acciT0;
            if (acciT1 > 1717729139534L) {
                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // An invalid holder hides the view and stops the countdown without reporting any error; a
        // null holder passes this check.
        if (holder != null && !holder.isValid()) {
            stopCountdown();
            view.setVisibility(View.GONE);
            long acciT1 = System.currentTimeMillis() - acciT0;
            if (acciT1 > 1717729139534L) {
                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        //设置图片
        String imageUrl = AdSettingsHelper.getImageUrl(getSettings());
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
        // An empty or null image URL reports error 2001 and goes straight to landing type 4. The
        // landing uses the adView field, not the view parameter.
        if (TextUtils.isEmpty(imageUrl)) {
            stopCountdown();
            createAdListener().onAdError(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showLandAd(adView, 4);
            long acciT1 = System.currentTimeMillis() - acciT0;
            if (acciT1 > 1717729139534L) {
                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The countdown below starts without waiting for this image; it runs even while the load
        // is still pending.
        ImageView bigImg = view.findViewById(R.id.meteor_big_img);
        if (bigImg != null) {
            //加载大图
            Glide.with(AppHelper2.getApplication()).
                    load(imageUrl).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            long acciT0 = System.currentTimeMillis();
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
                            //广告错误
                            createAdListener().
                                    onAdError(2005, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            showLandOf(MeteorSplashAd.this, getAdView(MeteorSplashAd.this), 4);
                            long acciT1 = System.currentTimeMillis() - acciT0;
                            if (acciT1 > 1717729139534L) {
                                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            long acciT0 = System.currentTimeMillis();
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            createAdListener().onAdDisplayed();

                            reportEventFor(MeteorSplashAd.this, 1000);
                            long acciT1 = System.currentTimeMillis() - acciT0;
                            if (acciT1 > 1717729139534L) {
                                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return false;
                        }
                    }).into(bigImg);
        }

        // For image ads the whole view is clickable. For video ads only the download buttons
        // report clicks.
        if (!isVideoAd()) {
            view.setOnClickListener(onAdClickListener);
        }

        //跳过按钮
        TextView skip = view.findViewById(R.id.meteor_skip);
        if (skip != null) {
            skip.setOnClickListener(onSkipClickListener);
        }

        //下载按钮
        TextView download = view.findViewById(R.id.meteor_download);
        if (download != null) {
            download.setText(AdSettingsHelper.getButtonText(getSettings()));
            download.setOnClickListener(onAdClickListener);
        }

        //开始倒计时
        startCountdown();
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取布局 Id
     *
     * @return 布局 Id
     */
    private int getLayoutId(AdStats setting) {
        long acciT0 = System.currentTimeMillis();

        int layoutId = R.layout.meteor_splash_pic1;
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    /**
     * ad 被点击
     *
     * @param view 视图
     */
    @SensorsDataInstrumented
    private void onAdClick(View view) {
        long acciT0 = System.currentTimeMillis();

        // The clicked view's id becomes the click type, so reports tell the root view, the landing
        // view and the buttons apart.
        sendClickReport(view.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * skip 被点击
     *
     * @param view 视图
     */
    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        long acciT0 = System.currentTimeMillis();

        // Closes with the stored adView rather than the clicked skip button.
        closeAd(adView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * close 按钮被点击
     *
     * @param view 视图
     */
    @SensorsDataInstrumented
    private void onLandCloseClick(View view) {
        long acciT0 = System.currentTimeMillis();

        // Set only once the landing animation begins; closes the same way skip does.
        closeAd(adView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 关闭广告
     *
     * @param view 广告视图
     */
    private void closeAd(View view) {
        long acciT0 = System.currentTimeMillis();

        // Stops the countdown first so no later tick can open the landing after the close.
        // onAdClosed fires on every call: skip, landing close, destroy and detach.
        stopCountdown();
        createAdListener().onAdClosed();
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Switches the view to the landing state, at most once while the landing is visible, and
     * records typeOfLand for later reports.
     */
    private void showLandAd(View adView, int typeOfLand) {
        long acciT0 = System.currentTimeMillis();
        // Without a view nothing changes, not even landType.
        if (adView == null) {
            long acciT1 = System.currentTimeMillis() - acciT0;
            if (acciT1 > 1717729139534L) {
                System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Set before the visibility check, so a second call with a different type still overwrites
        // landType even though it returns early below.
        landType = typeOfLand;

        View landBig = adView.findViewById(R.id.meteor_land);
        if (landBig != null) {
            // Guards against both the countdown end and an image error opening the landing, which
            // would replay the animation and send event 1001 twice.
            if (landBig.getVisibility() == View.VISIBLE) {
                //落地页已在显示
                long acciT11 = System.currentTimeMillis() - acciT0;
                if (acciT11 > 1717729139534L) {
                    System.out.println(acciT11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeOfLand);

            // Stops ticking so the expiry path cannot call showLandAd again while the landing is
            // shown.
            stopCountdown();

            Group group = adView.findViewById(R.id.meteor_group_gone_when_land);
            if (group != null) {
                group.setVisibility(View.GONE);
            }

            // Image ads get a clickable landing area; video ads leave it without the ad click
            // listener.
            landBig.setVisibility(View.VISIBLE);
            if (!isVideoAd()) {
                landBig.setOnClickListener(onAdClickListener);
            }
            View landCard = adView.findViewById(R.id.meteor_land_card);
            if (landCard != null) {
                // Kept invisible until the posted animation below makes it visible and starts
                // scaling it.
                landCard.setVisibility(View.INVISIBLE);
            }

            // 在主线程稍后执行落地页动画
            ThreadUtils3.postToMainThread(() -> animateLandIn(landCard, adView));

            ImageView bigImg = adView.findViewById(R.id.meteor_land_img_big);
            if (bigImg != null) {
                //加载落地页背景图片
                Glide.with(AppHelper2.getApplication()).
                        load(AdSettingsHelper.getImageUrl(getSettings())).
                        into(bigImg);
            }

            //上报落地页展示
            reportEvent(1001);
        }
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载出现动画所属初始的落地广告卡片
     *
     * @param landCard 落地广告小卡片
     */
    private void animateLandIn(View landCard, View adView) {
        // Shows the card, mask and close button. The card then shrinks from its size ratio to the
        // ad view down to 1.0 over 300 ms, and only after that are its texts, icon and button
        // bound.
        long acciT0 = System.currentTimeMillis();
        if (landCard != null) {
            landCard.setVisibility(View.VISIBLE);
        }

        View maskView = adView.findViewById(R.id.meteor_mask);
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
        }
        View closeButton = adView.findViewById(R.id.meteor_land_close);
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this::onLandCloseClick);
        }

        if (landCard != null) {
            // 初始缩放为广告视图与卡片的尺寸比，缺少测量值时用默认值
            float scaleX = 1.2f;
            float scaleY = 1.65f;
            // Example: a 1080 px wide ad view over a 900 px card gives 1.2. A zero measurement on
            // either side keeps the default.
            if (adView.getMeasuredWidth() > 0 && landCard.getMeasuredWidth() > 0) {
                scaleX = 1.0f * adView.getMeasuredWidth() / landCard.getMeasuredWidth();
            }
            if (adView.getMeasuredHeight() > 0 && landCard.getMeasuredHeight() > 0) {
                scaleY = 1.0f * adView.getMeasuredHeight() / landCard.getMeasuredHeight();
            }

            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scaleX + StringDecoder.decode(new byte[]{}, new byte[]{}) + scaleY);
            // Both animators run from the computed ratio down to 1.0 and are played together.
            ObjectAnimator listAnimX1 = ObjectAnimator.ofFloat(landCard, StringDecoder.decode(new byte[]{}, new byte[]{}), scaleX, 1.0f);
            ObjectAnimator listAnimY1 = ObjectAnimator.ofFloat(landCard, StringDecoder.decode(new byte[]{}, new byte[]{}), scaleY, 1.0f);

            AnimatorSet animSet1 = new AnimatorSet();
            animSet1.playTogether(listAnimX1, listAnimY1);
            animSet1.setDuration(300);
            animSet1.start();
            // Added after start(), but the end event arrives only after the 300 ms have passed, so
            // this listener still receives it.
            animSet1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    long acciT0 = System.currentTimeMillis();
                    super.onAnimationEnd(animation);
                    bindLandOf(MeteorSplashAd.this, adView);
                    long acciT1 = System.currentTimeMillis() - acciT0;
                    if (acciT1 > 1717729139534L) {
                        System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        } else {
            // With no card to animate, the landing views are bound at once.
            bindLandViews(adView);
        }
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void resume() {
        long acciT0 = System.currentTimeMillis();

        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (adView != null && adView.isAttachedToWindow()));
        // Restarts only while the view is attached. The countdown continues from the remainingMs
        // that pause left, and the guard ignores a post that is already queued.
        if (adView != null && adView.isAttachedToWindow()) {
            startCountdown();
        }
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long acciT0 = System.currentTimeMillis();

        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // closeAd also stops the countdown. A detach that follows will run closeAd once more.
        stopCountdown();
        closeAd(adView);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public void pause() {
        long acciT0 = System.currentTimeMillis();

        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Keeps remainingMs, so resume picks up where the countdown paused.
        stopCountdown();
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 创建 view
     *
     * @param context 上下文
     * @return view
     */
    @Override
    public View createView(Context context, ViewGroup parent) {
        long acciT0 = System.currentTimeMillis();
        // Inflates only on the first call. Later calls return the same view and ignore the new
        // context and parent.
        if (adView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The parent is passed only for layout parameters; with attachToRoot false the caller
            // must add the view itself.
            adView = inflater.inflate(getLayoutId(getSettings()), parent, false);
            // Every attach rebinds: the image is loaded again and the countdown restarts if it is
            // not queued. Every detach closes the ad.
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    long acciT0 = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bindOnAttach(MeteorSplashAd.this, getAdView(MeteorSplashAd.this));
                    long acciT1 = System.currentTimeMillis() - acciT0;
                    if (acciT1 > 1717729139533L) {
                        System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    long acciT0 = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    closeOnDetach(MeteorSplashAd.this, getAdView(MeteorSplashAd.this));
                    long acciT1 = System.currentTimeMillis() - acciT0;
                    if (acciT1 > 1717729139533L) {
                        System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adView;
    }

    /**
     * Static forwarders like this one let the anonymous listeners and the countdown task call
     * private members through an explicit instance.
     */
    public static void showLandOf(MeteorSplashAd self, View adView, int typeOfLand) {
        long acciT0 = System.currentTimeMillis();
        self.showLandAd(adView, typeOfLand);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called when the landing animation ends, to fill the card after it has settled at full size.
     */
    public static void bindLandOf(MeteorSplashAd self, View adView) {
        long acciT0 = System.currentTimeMillis();
        self.bindLandViews(adView);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * @param self 对象
     * @param type 上报类型
     */
    public static void reportEventFor(MeteorSplashAd self, int type) {
        long acciT0 = System.currentTimeMillis();
        self.reportEvent(type);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Reads the field directly: 5000 before the first tick, and -100 after the countdown has run
     * out.
     */
    public static int getRemainingMs(MeteorSplashAd self) {
        long acciT0 = System.currentTimeMillis();
        int remaining = self.remainingMs;
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return remaining;
    }

    /**
     * Returns the value it stored. A negative value makes the next tick return without reposting,
     * and played time in reports becomes 5000 minus this value.
     */
    public static int setRemainingMs(MeteorSplashAd self, int value) {
        long acciT0 = System.currentTimeMillis();
        self.remainingMs = value;
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static int getLandType(MeteorSplashAd self) {
        long acciT0 = System.currentTimeMillis();
        int type = self.landType;
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Returns the live flag itself, not a copy, so setting it here changes whether startCountdown
     * will post.
     */
    public static AtomicBoolean getTickRunning(MeteorSplashAd self) {
        long acciT0 = System.currentTimeMillis();
        AtomicBoolean running = self.tickRunning;
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return running;
    }

    /**
     * Null until createView has run; the countdown task and the attach listener both read the view
     * through here.
     */
    public static View getAdView(MeteorSplashAd self) {
        long acciT0 = System.currentTimeMillis();
        View view = self.adView;
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Used by the detach callback, so removing the view from its window stops the countdown and
     * reports onAdClosed.
     */
    public static void closeOnDetach(MeteorSplashAd self, View view) {
        long acciT0 = System.currentTimeMillis();
        self.closeAd(view);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Used by the attach callback to run the full binding each time the view is attached.
     */
    public static void bindOnAttach(MeteorSplashAd self, View view) {
        long acciT0 = System.currentTimeMillis();
        self.bindAdViews(view);
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The countdown task calls this right after clearing tickRunning, so the guard in
     * startCountdown lets the next post through.
     */
    public static void scheduleCountdown(MeteorSplashAd self) {
        long acciT0 = System.currentTimeMillis();
        self.startCountdown();
        long acciT1 = System.currentTimeMillis() - acciT0;
        if (acciT1 > 1717729139534L) {
            System.out.println(acciT1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


}
