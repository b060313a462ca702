package unnamed;

/**
 * Header-bidding bids: a bid carries the cache key under which its ad is kept (AdRequestManager.updateCacheKey).
 */
public class AdBidFactory {

    public static class AdBid {
        public String cacheKey;
    }
}
