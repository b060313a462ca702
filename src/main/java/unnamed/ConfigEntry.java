/*
 * A plain mutable holder with three public string fields and no checks.
 */
package unnamed;

/** One reported config event: its type, the event id and the ad id. */
public class ConfigEntry {
    public String key;
    public String value;
    public String extra;
}
