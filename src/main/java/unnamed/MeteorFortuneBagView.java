/*
 * A full-screen floating stage inflated from a Lottie layout. A click anywhere on it reports the
 * clicked view's id through the listener's onProgress, and the close button reports the stage as
 * finished. startAnimation and stopAnimation play or cancel the Lottie animation.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talratra.guang.adsource.meteorsource.R;

/**
 * Meteor float stage: the fortune bag; a click is reported, closing it ends the stage early.
 */
public class MeteorFortuneBagView extends BaseFloatView {
    /**
     * Set only by createView, so startAnimation and stopAnimation do nothing before the view
     * exists.
     */
    private LottieAnimationView lottieView;

    public MeteorFortuneBagView(long startSecond, long endSecond, BubbleListener listener) {
        super(startSecond, endSecond, listener);
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the root's XML layout params are dropped and
        // getLayoutParams supplies match-parent ones instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.meteor_anim_fortune_bag_land, null, false);
        lottieView = rootView.findViewById(R.id.meteor_lottie_view);
        rootView.setOnClickListener(v -> {
            if (listener != null) {
                // v is the root here, so the id reported is the root view's id.
                listener.onProgress(v.getId());
            }
        });
        // The close view has its own click listener, so its click ends the stage and does not
        // reach the root's onProgress.
        rootView.findViewById(R.id.meteor_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onStageFinished(this);
            }
        });
        return rootView;
    }

    @Override
    public void startAnimation() {
        if (lottieView != null) {
            lottieView.playAnimation();
        }
    }

    @Override
    public void stopAnimation() {
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        return params;
    }
}
