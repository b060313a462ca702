/*
 * Shows an interstitial banner ad layout with a continuously rotating light background and a
 * pulsing ad button. The constructor looks up views in bannerContainer, so it relies on the
 * AbstractBannerAd constructor having set that field. Each getter maps an ad slot to a view id in
 * this layout, and slots the layout lacks return null. initBannerView installs a countdown
 * callback that writes each tick into the countdown text view and removes the view once the count
 * goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle7Holder extends AbstractBannerAd {
    private TextView adButton;

    public InteractionStyle7Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Both animated views are optional; a missing id just skips its animation.
        View lightBg = bannerContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // One full turn about the view's centre every 3000 ms, repeating forever at constant
            // speed.
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(animation);
        }

        // Kept in a field because getClickView returns it.
        adButton = bannerContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre over 200 ms, then reverses, so the button
            // pulses without end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);

            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        // 插屏没有封面
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are bound to the pulsing ad button, or to null when the layout has no ad_btn.
        return adButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getTipsTextView() {
        return bannerContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public void initBannerView() {
        // The callback is bound to the countdown view found at this moment.
        setBannerListener(new CountdownTextUpdater(getTipsTextView()));
    }

    @Override
    public int getBannerStyle() {
        // Style 8 reports the same banner style value.
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return bannerContainer.findViewById(R.id.native_interction_ad_tag);
    }

    /**
     * Countdown callback that renders each tick as HTML text in its view.
     */
    public static class CountdownTextUpdater extends CountdownCallback {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int countdown) {
            // The view may be null when the layout has no countdown_tv, so the text update is
            // guarded.
            final TextView textView = getTextView();
            if (textView != null) {
                // The decoded format string is filled with the countdown value, and the result is
                // parsed as HTML.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), countdown)));
            }
            // A count below zero ends the countdown, and the view is passed to ViewRemover.remove.
            if (countdown < 0) {
                ViewRemover.remove(textView);
            }
        }
    }
}
