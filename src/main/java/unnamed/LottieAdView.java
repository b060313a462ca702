/*
 * Shows a Lottie animation as a floating view that is centered and wraps its content. createView
 * builds the animation view, and startAnimation, pause, resume and stopAnimation all act on it.
 * Each of them does nothing before createView has run. startAnimation loads the stored animation
 * file, sets the image assets folder if one is given, and then plays it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAdView extends BaseFloatView {

    private String animationFile;
    private String imageFolder;

    private LottieAnimationView animationView;

    /**
     * Leaves the file and folder null, so startAnimation returns without playing unless
     * getAnimationFile is overridden.
     */
    public LottieAdView(long bubbleDisappearDuration, long bubbleAnimationDuration, BubbleListener listener) {
        super(bubbleDisappearDuration, bubbleAnimationDuration, listener);
    }

    public LottieAdView(String animationFile, String imageFolder, long bubbleDisappearDuration, long bubbleAnimationDuration, BubbleListener listener) {
        super(bubbleDisappearDuration, bubbleAnimationDuration, listener);
        this.animationFile = animationFile;
        this.imageFolder = imageFolder;
    }

    @Override
    public void startAnimation() {

        String animationFile = getAnimationFile();
        // With no view built yet or no file name, nothing is loaded or played.
        if (animationView == null || TextUtils.isEmpty(animationFile)) {
            return;
        }
        animationView.setAnimation(animationFile);
        String imageFolder = getImageFolder();
        if (!TextUtils.isEmpty(imageFolder)) {
            animationView.setImageAssetsFolder(imageFolder);
        }
        animationView.playAnimation();
    }

    @Override
    public String getImageFolder() {
        return imageFolder;
    }

    @Override
    public void pause() {
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public void stopAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public View createView(Context context) {
        animationView = new LottieAnimationView(context);
        // Any nonzero repeat count turns on endless looping. Here -1 is the infinite count and 1
        // is the restart mode, so each loop starts again from the beginning.
        if (getRepeatCount() != 0) {
            animationView.setRepeatCount(-1);
            animationView.setRepeatMode(1);
        }
        return animationView;
    }

    @Override
    public String getAnimationFile() {
        return animationFile;
    }

    @Override
    public void resume() {
        if (animationView != null)
            animationView.resumeAnimation();
    }
}
