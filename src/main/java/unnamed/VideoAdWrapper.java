/*
 * Passes the view to NativeAdWrapper and also keeps it typed as AdView, so countdown ticks and the
 * tips text view go straight to it.
 */
package unnamed;

import android.widget.TextView;

/**
 * 带倒计时的视频样式视图放进广点通的 NativeAdContainer
 */
public class VideoAdWrapper extends NativeAdWrapper implements AdView {
    private final AdView videoView;

    public VideoAdWrapper(AdView adView) {
        super(adView);
        this.videoView = adView;
    }

    @Override
    public void notifyListener(int seconds) {
        videoView.notifyListener(seconds);
    }

    @Override
    public TextView getTipsTextView() {
        return videoView.getTipsTextView();
    }
}
