/*
 * Renders a card-style ad from a fixed layout. The superclass constructor supplies
 * bannerContainer, and this class then starts an endless rotation on the light view and a pulsing
 * scale on the bottom button. The getters hand the base class the views it fills, returning null
 * where this layout exposes none. The bottom button is both the click target and the action text.
 * initBannerView puts a countdown updater on the tips text, and setNativeDate tidies the button
 * text after the base class has applied the ad data.
 */
package unnamed;

import android.content.Context;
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

public class CardAdView extends AbstractBannerAd {
    public CardAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // bannerContainer is read here and in the bottomButton initializer, so the superclass
        // constructor must already have set it.
        View lightImageView = bannerContainer.findViewById(R.id.fo_light);
        // Makes one full turn around the view's center every 6000 ms. A repeat count of -1 repeats
        // forever, and the linear interpolator keeps the speed even from turn to turn.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(6000);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        lightImageView.startAnimation(animation);


        // Pulses the button between 90% and 105% of its size around its center. REVERSE with
        // endless repeats grows it for 200 ms, then shrinks it for 200 ms, over and over.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
    
    /**
     * Field initializers run right after super() returns and before the rest of the constructor
     * body, so this lookup is already done when the constructor animates the button.
     */
    private final TextView bottomButton = bannerContainer.findViewById(R.id.bottom_btn);


    @NonNull
    @Override
    public View getClickView() {
        return this.bottomButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_9;
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getTipsTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public void initBannerView() {
        setBannerListener(new CountdownTextUpdater(getTipsTextView()));
    }
    
    public static class CountdownTextUpdater extends CountdownCallback {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        /**
         * While time is left, the remaining seconds go through a format string. At zero or below,
         * a fixed text is shown instead. Nothing happens when no text view was found.
         */
        @Override
        public void updateCountdown(int remainingSeconds) {
            TextView countdownText = getTextView();
            if (countdownText != null) {
                if (remainingSeconds > 0) {
                    countdownText.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingSeconds));
                } else {
                    countdownText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public int getBannerStyle() {
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        return this.bottomButton;
    }

    @Override
    public ImageView getLogoView() {
        return this.bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
       return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public void setNativeDate(NativeAdData<?> adData) {
        super.setNativeDate(adData);
        String buttonText = adData.getButtonText();
        // Only button texts longer than two characters are rewritten here; null or shorter texts
        // are left alone.
        if (bottomButton != null && buttonText != null && buttonText.length() > 2) {
            buttonText = adData.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A text that ends in a newline, such as "Open\n", becomes "Open". Only that last
            // newline is removed.
            if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            bottomButton.setText(buttonText);
        }

    }
}
