/*
 * The callback may receive null, so implementations must check item first.
 */
package unnamed;

/** Result of AdRequestManager2.loadAd: the pooled ad of the position, or null when it has none. */
public interface AdCallback3 {
    void onResult(ScoredItem item);
}
