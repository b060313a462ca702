/*
 * Contract for an ad source that can take part in bidding. It reports whether bidding is enabled
 * and its timeout, supplies a token, and returns each result through BiddingCallback.
 */
package unnamed;

import org.json.JSONObject;

public interface BiddingAd extends AppContextProvider {

    boolean isEnabled();

    long getTimeout();

    void requestBidding(String adUnitId, BiddingAd.BiddingCallback callback);

    void requestBiddingWithToken(String adUnitId, String token, BiddingAd.BiddingCallback callback);

    String getBiddingToken();

    interface BiddingCallback {
        void onBiddingResult(boolean success, String price, String token, JSONObject mediaJson);
    }
}
