/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the native ad
 * a feed request answers. Its material is the ad place it was requested for (title) and its place in
 * the answer; it opens a landing page (no download, no app details, no video). Registering views
 * reports the exposure and a click on any click view.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class XAdNativeResponse extends BaseAd implements NativeResponse {
    private final int index;
    private int impressions;

    public XAdNativeResponse(String adPlaceId, int index) {
        super(adPlaceId);
        this.index = index;
    }

    @Override
    public String getTitle() {
        return adPlaceId;
    }

    @Override
    public String getDesc() {
        return adPlaceId + "#" + index;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getPublisher() {
        return null;
    }

    @Override
    public String getAppPermissionLink() {
        return null;
    }

    @Override
    public String getAppPrivacyLink() {
        return null;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        post(listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
        impressions++;
    }

    public int getImpressions() {
        return impressions;
    }

    /** there is no video to fetch ahead */
    public void preloadVideoMaterial() {
    }
}
