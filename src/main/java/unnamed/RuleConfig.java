/*
 * Holds the sample size and multiplier for an eCPM threshold; the multiplier is kept as text.
 */
package unnamed;

/** Threshold from recent eCPMs: the average of the last sampleSize values times multiplier. */
public class RuleConfig {
    public int sampleSize;
    public String multiplier;

    @Override
    public String toString() {
        return "RuleConfig{sampleSize=" + sampleSize + ", multiplier=" + multiplier + "}";
    }
}
