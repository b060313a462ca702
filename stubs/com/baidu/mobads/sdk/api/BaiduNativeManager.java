/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: feed and
 * express requests. A load answers one ad for the ad place given, or onNoAd without an ad place id.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean useCache) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    private boolean hasPlace() {
        return adPlaceId != null && !adPlaceId.isEmpty();
    }

    /**
     * The parameters are never read, so size and extras do not change the answer. The SDK sends
     * them with its request.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        BaseAd.post(() -> {
            if (!hasPlace()) {
                listener.onNoAd(BaseAd.NO_AD, "no ad place id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(adPlaceId, 0)));
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        BaseAd.post(() -> {
            if (!hasPlace()) {
                listener.onNoAd(BaseAd.NO_AD, "no ad place id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
        });
    }
}
