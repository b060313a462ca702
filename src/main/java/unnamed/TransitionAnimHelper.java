/*
 * Builds view animations for screen transitions, shaking, height changes and entry or exit
 * effects, all through static methods. Methods that return an AnimationSet only configure it, so
 * the caller must attach it to a view and start it; the other methods start their animation on the
 * view passed in. Three interpolators are held in static fields and shared by every call that uses
 * them. Each method reads the wall clock before and after its work and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TransitionAnimHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();

    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * A tension of 4 makes the value shoot well past its end before settling, twice the default
     * tension of the no-argument constructor.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    /**
     * Throws on any construction, so the class is used only through its static methods.
     */
    public TransitionAnimHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
    }

    /**
     * Builds an options bundle for starting an activity with a shared-element transition; with a
     * null view the pair array is empty, so the transition runs with no shared element.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View colorPickerView,
                                                   String transitionNameForColorPickView) {
        long beginTime = System.currentTimeMillis();
        List<Pair<View, String>> viewPairs = new ArrayList<Pair<View, String>>();
        if (colorPickerView != null) {
            viewPairs.add(Pair.create(colorPickerView, transitionNameForColorPickView));
        }
        Bundle bundle = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, viewPairs.toArray(new Pair[viewPairs.size()]))
                .toBundle();

        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139814L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return bundle;
    }

    public static void shakeView(View view) {
        long beginTime = System.currentTimeMillis();
        // Moves the view from 0 to -5 pixels horizontally. With three repeats in reverse mode it
        // runs four 100 ms passes (out, back, out, back), about 400 ms in all, ending at its
        // original position.
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shake);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139814L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }

    /**
     * Animates the layout height from the current height to height over duration ms, and the
     * optional listener receives start and end events. The view must already have layout
     * parameters. The height read here is 0 for a view not yet laid out.
     */
    public static void animateHeight(final View view, final int height, final long duration,
                                     Animator.AnimatorListener listner) {
        long beginTime = System.currentTimeMillis();
        final int startHeight = view.getHeight();
        // Runs from 1 to 100 and the update listener divides by 100, so the fraction reaches
        // exactly 1.0 on the last frame and the final height equals the target.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long beginTime = System.currentTimeMillis();
                int value = (int) animation.getAnimatedValue();
                float fractionValue = value / 100.0f;
                TypeEvaluator<Integer> evaluator = new IntEvaluator();
                // IntEvaluator computes start + fraction * (end - start) truncated to int; going
                // from 200 to 400, a value of 50 gives 200 + 0.5 * 200 = 300.
                view.getLayoutParams().height =
                        evaluator.evaluate(fractionValue, startHeight, height);
                // Setting the layout-params height alone does not re-measure the view, so
                // requestLayout is needed for each frame to take effect.
                view.requestLayout();
                long endTime = System.currentTimeMillis();
                if (endTime - beginTime > 1717729139813L) {
                    System.out.println((endTime - beginTime)
                            + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                }
            }
        });
        if (listner != null) {
            valueAnimator.addListener(listner);
        }
        // A ValueAnimator must be started on a thread with a Looper, normally the UI thread.
        valueAnimator.setDuration(duration).start();
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139814L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }

    public static AnimationSet slideUpIn(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        // Moves from one full own height below its resting place (Y from 1 to 0 relative to
        // itself) up into place over 250 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        set.addAnimation(animation);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139813L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return set;
    }

    public static AnimationSet zoomInBounce(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AnimationSet as = new AnimationSet(ctx, null);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from half size to full size around the view's centre over 3 seconds with a
        // bounce. Fill-after keeps the full size once it ends.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        as.addAnimation(scaleAnimation);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139813L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return as;
    }

    public static void rotateAndScaleIn(TextView view, AnimatorListenerAdapter handler) {
        long beginTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();

        // The first animator goes from 0 to 360 over 250 ms, speeding up with the shared
        // accelerate interpolator.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                0, 360);
        rotateAnim.setDuration(250);
        rotateAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                0.2f, 1);
        scaleAnimX.setDuration(250);
        scaleAnimX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                0.2f, 1);
        scaleAnimY.setDuration(250);
        scaleAnimY.setInterpolator(overshootInterpolator);
        // The handler is attached to the last of the three animators. That animator shares the 250
        // ms duration and start time with scaleAnimX, so its end callback marks the end of the
        // whole 500 ms sequence.
        scaleAnimY.addListener(handler);
        // Plays the two 0.2-to-1 animators together once the first animator has finished.
        animatorSet.play(scaleAnimX).with(scaleAnimY).after(rotateAnim);
        animatorSet.start();

        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139814L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }

    public static AnimationSet fadeOutScaleDown(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AnimationSet as = new AnimationSet(ctx, null);
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        Animation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Alpha reaches 0 at 100 ms while the scale runs to 150 ms, so the view is already
        // invisible for the last 50 ms of shrinking to 80% around its centre.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        as.addAnimation(alphaAnimation);
        as.addAnimation(scaleAnimation);
        as.setInterpolator(new OvershootInterpolator());
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139813L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return as;
    }

    public static AnimationSet slideDownOut(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        // Mirror of slideUpIn: moves from the resting place down by one full own height over 250
        // ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(250);
        set.addAnimation(animation);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139813L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return set;
    }

    public static AnimationSet fadeInScaleUpBounce(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AnimationSet as = new AnimationSet(ctx, null);
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Mirror of fadeOutScaleDown: alpha reaches full at 100 ms while scaling from 80% to full
        // size around the centre goes on to 150 ms, with a bounce interpolator set on the whole
        // set.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        as.addAnimation(alphaAnimation);
        as.addAnimation(scaleAnimation);
        as.setInterpolator(new BounceInterpolator());
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1717729139813L) {
            System.out.println((endTime - beginTime)
                    + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return as;
    }
}
