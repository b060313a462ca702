/*
 * Plain mutable record of a long timestamp and a loaded flag, defaulting to 0 and false.
 */
package unnamed;

public class LoadStats {
    public long timestampMillis;
    public boolean loaded;
}
