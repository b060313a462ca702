/*
 * A floating view, built on BaseFloatView, that inflates the meteor_anim_download_for_cash layout
 * and centers it at its content size. The whole inflated layout is the click target: a click logs
 * an entry, reports the layout's view id to the listener's onProgress, and records the click with
 * the analytics auto-track helper. onShow and onHide change no view state.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adsource.meteorsource.R;

/**
 * 展示 meteor_anim_download_for_cash 布局的浮层视图，点击时回调监听器
 */

public class IntroStage extends BaseFloatView {


    public IntroStage(long miSessionDuration, long mLastScenesDuration, BubbleListener clickListener) {
        // The session and scene durations and the listener are handed to BaseFloatView unchanged.
        super(miSessionDuration, mLastScenesDuration, clickListener);
    }

    @SensorsDataInstrumented
    private void onCashButtonClick(View layoutView, View v) {
        long t = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener, a click is only logged and tracked.
        if(listener != null){
            // layoutView and v are the same view here, because the click listener is attached to
            // layoutView itself.
            listener.onProgress(layoutView.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        t = System.currentTimeMillis() - t;
        if (t > 1717729139548L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onShow() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1717729139548L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        long t = System.currentTimeMillis();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // Centered within the parent FrameLayout and sized to its content.
        layoutParams.gravity = Gravity.CENTER;
        t = System.currentTimeMillis() - t;
        if (t > 1717729139548L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutParams;
    }

    @Override
    public void onHide() {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1717729139548L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View createView(Context context) {
        long t = System.currentTimeMillis();
        // Inflating with a null root and attachToRoot false drops the root's XML layout params, so
        // placement comes from getLayoutParams.
        final View layoutView = LayoutInflater.from(context).inflate(R.layout.meteor_anim_download_for_cash, null, false);
        // The listener is attached to the root view, so a tap anywhere in the layout triggers
        // onCashButtonClick.
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                onCashButtonClick(layoutView,v1);
            }
        });
        t = System.currentTimeMillis() - t;
        if (t > 1717729139548L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutView;
    }
}
