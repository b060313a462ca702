/*
 * Plain mutable holder whose toString prints, for example, ValueRange{3..10, threshold=50}.
 */
package unnamed;

/** An eCPM threshold that applies while the reward-video finish count is within [minCount, maxCount]. */
public class ValueRange {
    public long minCount;
    public long maxCount;
    /**
     * Kept as a string; whoever reads it does the parsing.
     */
    public String threshold;

    @Override
    public String toString() {
        return "ValueRange{" + minCount + ".." + maxCount + ", threshold=" + threshold + "}";
    }
}
