/*
 * Bidding adapter that keeps no state of its own: every BiddingAd method looks up the TokenCache
 * singleton on each call and forwards to it, so availability, timeout and token all reflect the
 * cache at the moment of the call. Request methods pass the caller's callback straight through, so
 * results reach the caller from TokenCache rather than from this class.
 */
package unnamed;

public class StorageProxy extends AbstractSdkBase implements BiddingAd {
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Enabled exactly when the cache reports that it holds a token.
        boolean enabled = TokenCache.getInstance().hasToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        // The timeout is the cache's remaining time, not a fixed value.
        long timeout = TokenCache.getInstance().getRemainingTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    @Override
    public void requestBidding(final String placementId, final BiddingAd.BiddingCallback callback) {
        long startTime = System.currentTimeMillis();
        // Asks the cache to refresh for this placement; the variant that carries a token goes to
        // fetchToken instead.
        TokenCache.getInstance().refreshToken(placementId, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBiddingWithToken(String placementId, String token, BiddingAd.BiddingCallback callback) {
        long startTime = System.currentTimeMillis();
        TokenCache.getInstance().fetchToken(placementId, token, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // Returned just as the cache gives it, with no check against isEnabled.
        String token = TokenCache.getInstance().getToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
