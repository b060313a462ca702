/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: a loaded self-render ad.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    Map<String, Object> getMediaExtraInfo();

    String getAppName();

    String getAdDescription();

    String getAppIconUrl();

    List<KsImage> getImageList();

    String getActionDescription();

    int getInteractionType();

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    String getAdSource();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener);
    }
}
