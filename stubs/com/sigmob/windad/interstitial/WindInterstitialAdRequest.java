// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: a (full-screen video) interstitial request.
package com.sigmob.windad.interstitial;

import android.content.Context;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public class WindInterstitialAdRequest extends WindAdRequest {
    public WindInterstitialAdRequest(Context context, String placementId, Map<String, Object> options) {
        super(placementId, null, options);
    }
}
