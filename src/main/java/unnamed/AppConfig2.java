/*
 * Static holder of one volatile flag, so a write from any thread is seen by the next load check.
 */
package unnamed;

/** Ad-load switch that AdLoadQueue reads before it retries a failed source. */
public final class AppConfig2 {
    /** When set, a failed source is not followed by the next load. */
    public static volatile boolean loadBlocked;

    private AppConfig2() {
    }
}
