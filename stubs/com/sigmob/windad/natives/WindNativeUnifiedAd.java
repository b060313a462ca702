// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: a native ad load. It answers from the request
// (WindAds.answer) with one image ad named after the placement.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private NativeAdLoadListener listener;
    private final List<WindNativeAdData> dataList = new ArrayList<>();

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        String placementId = request.getPlacementId();
        WindAds.answer(placementId, () -> {
            dataList.clear();
            dataList.add(new WindNativeAdData(placementId, 2));
            listener.onAdLoad(new ArrayList<>(dataList), placementId);
        }, error -> listener.onAdError(error, placementId));
    }

    public List<WindNativeAdData> getNativeADDataList() {
        return dataList;
    }

    public void destroy() {
        dataList.clear();
    }

    public interface NativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> list, String placementId);

        void onAdError(WindAdError error, String placementId);
    }
}
