/*
 * Contract for a style view that renders one native ad. Binding code sets the ad data and fetches
 * the title, description, icon, image, action, logo, media and click views to fill or wire. The
 * visibility, loaded, muted and paused hooks default to doing nothing, so an implementation
 * overrides only the states it reacts to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A style view that shows one native ad: its views and the ad data bound into them.
 */
public interface AdView2 {
    void setNativeDate(NativeAdData<?> adData);

    Context getContext();

    <T extends ViewGroup> T getBannerView();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    ImageView getIconView();

    ImageView getImageView();

    TextView getActionTextView();

    View getClickView();

    ImageView getLogoView();

    View getMediaView();

    int getLayoutType();

    void setAutoPlay(boolean autoPlay);

    default void setVisible(boolean visible) {
    }

    default void setLoaded(boolean loaded) {
    }

    default void setMuted(boolean muted) {
    }

    default void setPaused(boolean paused) {
    }
}
