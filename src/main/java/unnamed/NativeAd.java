/*
 * Declares a native ad response. registerViewForInteraction attaches click, creative and extra
 * views inside a container and reports interactions to the listener, the getters expose creative
 * text, image URLs, app details and style, and pause, resume and destroy drive its lifecycle.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface NativeAd extends AdResponse<NativeAdInteractionListener> {
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> extraViews, NativeAdInteractionListener listener);

    String getAdNetworkName();

    int getAdStyle();

    View getAdView();

    int getAppCommentNum();

    String getAppName();

    String getAppScore();

    String getButtonText();

    String getDescription();

    String getIconUrl();

    int getInteractionType();

    List<String> getImageUrls();
    Map<String, Object> getMediaExtraInfo();

    String getSource();

    String getTitle();

    void destroy();

    void pause();

    void resume();
}
