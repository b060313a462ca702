// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: one native ad's texts and view binding. Binding
// reports the exposure, and a click on a bound view reports the click.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public class WindNativeAdData {
    private final String title;
    private final int adPatternType;
    private boolean destroyed;

    public WindNativeAdData(String title, int adPatternType) {
        this.title = title;
        this.adPatternType = adPatternType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fixed empty text, as getCTAText and getIconUrl are fixed too, while the Sigmob SDK returns
     * the ad's own.
     */
    public String getDesc() {
        return "";
    }

    public String getCTAText() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    /** 1 video, 2 and 3 image */
    public int getAdPatternType() {
        return adPatternType;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                       View dislikeView, final NativeADEventListener listener) {
        if (destroyed) {
            listener.onAdError(new WindAdError(600103, "ad destroyed"));
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        new Handler(Looper.getMainLooper()).post(listener::onAdExposed);
    }

    /**
     * Empty body, so the views stay as they are, while the Sigmob SDK loads the ad's images into
     * them.
     */
    public void bindImageViews(List<ImageView> imageViews, int placeholder) {
    }

    public void bindMediaView(ViewGroup mediaContainer, NativeADMediaListener listener) {
        listener.onVideoLoad();
    }

    public void destroy() {
        destroyed = true;
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
