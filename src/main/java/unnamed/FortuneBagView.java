/*
 * Builds a full-screen floating view that plays a looping Lottie animation and counts up the
 * seconds of a four-second timer in a text bubble. createView inflates the layout and wires its
 * click handlers, startAnimation starts the timer and the animation, and onHide stops both. Clicks
 * on the root report the view id through listener.onProgress. The close button sets clicked and
 * ends the stage, so a later hide does not report the -99 dismissal code. The timer reaches the
 * text view through the static getBubbleText accessor.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adsource.meteorsource.R;

import java.util.Locale;

public class FortuneBagView extends BaseFloatView {

    /**
     * 4 × 1000 = 4000 ms; onTick and onFinish both measure against this.
     */
    private final long timeoutMillis = (long) 4 * 1000L; // 倒计时4秒
    /**
     * Built once in the constructor, started by startAnimation and paused by onHide, so one
     * instance serves every show of this view.
     */
    private final IntervalTimer countDownTimer;
    private LottieAnimationView lottieView;
    private TextView bubbleText;
    /**
     * Set only by the close button; onHide reads it to tell a close from any other hide.
     */
    private boolean clicked = false;


    public FortuneBagView(long anim_delay_start, long anim_interval, BubbleListener listener) {
        super(anim_delay_start, anim_interval, listener);

        // Ticks every 1000 ms across the 4000 ms window.
        countDownTimer = new IntervalTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                if (getBubbleText(FortuneBagView.this) != null) {
                    // Elapsed whole seconds, truncated: 3000 ms left gives (4000 − 3000) / 1000 =
                    // 1, and 2500 ms left also gives 1.
                    long seconds = (timeoutMillis - millisUntilFinished) / 1000;
                    getBubbleText(FortuneBagView.this).setText(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), seconds));
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139547L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // The final text is set only when the timer reports at least the full 4000 ms and
                // the bubble exists.
                if (getBubbleText(FortuneBagView.this) != null && millisUntilFinished >= timeoutMillis) {
                    getBubbleText(FortuneBagView.this).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139547L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    @Override
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        // Inflated without a parent, so its root layout parameters are not applied; the host uses
        // getLayoutParams instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.meteor_anim_fortune_bag_land, null, false);
        lottieView = rootView.findViewById(R.id.meteor_lottie_view);
        bubbleText = rootView.findViewById(R.id.meteor_bubble_text);
        // The whole root acts as the tap target, so the id passed to onProgress is the root's id.
        rootView.setOnClickListener(this::onContainerClick);
        View closeView = rootView.findViewById(R.id.meteor_close);
        closeView.setOnClickListener(this::onCloseClick);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public void startAnimation() {
        long startTime = System.currentTimeMillis();
        // The timer starts even if createView has not run yet; in that case only the Lottie part
        // is skipped.
        countDownTimer.start();
        if (lottieView != null) {
            // Loops without end, restarting from the first frame, until onHide cancels it.
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.setRepeatMode(LottieDrawable.RESTART);
            lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lottieView.playAnimation();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long startTime = System.currentTimeMillis();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        // With MATCH_PARENT on both axes, the view fills its container and CENTER only matters if
        // the container is smaller.
        params.gravity = Gravity.CENTER;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }


    @Override
    public void onHide() {
        long startTime = System.currentTimeMillis();
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        // Paused rather than cancelled, which leaves resuming to the timer class.
        countDownTimer.pause();  // 暂停倒计时
        // -99 marks a hide that did not come from the close button.
        if (!clicked && listener != null) {
            listener.onProgress(-99);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onContainerClick(View v) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onProgress(v.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        long startTime = System.currentTimeMillis();
        // Must be set before the callback, since onStageFinished may lead to onHide, which checks
        // this flag.
        clicked = true;
        if (listener != null) {
            listener.onStageFinished(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until createView has run, which is why the timer callbacks check for null.
     */
    public static TextView getBubbleText(FortuneBagView view) {
        long startTime = System.currentTimeMillis();
        TextView result = view.bubbleText;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139548L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
