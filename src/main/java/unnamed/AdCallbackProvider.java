/*
 * Contract for loading an ad with an AdLoader and reporting a string result through an AdCallback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCallbackProvider {
    
    interface AdCallback {
        void onAdResult(String result);
    }

    void loadAd(AdLoader adLoader, AdCallback adCallback);
    void setAdCallback(AdCallback adCallback);
    int getPendingCount();
}
