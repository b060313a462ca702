/*
 * Holds the Presence marker for valueless edges and two int checks that return their argument, so
 * they can wrap an expression inline. For example, 0 passes checkNonNegative but fails
 * checkPositive.
 */
package unnamed;

/** Shared values and count checks of the graph classes. */
public final class GraphConstants {
    private GraphConstants() {
    }

    /** The edge value of a graph whose edges carry no value of their own. */
    public enum Presence {
        EDGE_EXISTS
    }

    public static int checkNonNegative(int value) {
        Checks.checkArgument(value >= 0, "Not true that %s is non-negative.", value);
        return value;
    }

    public static int checkPositive(int value) {
        Checks.checkArgument(value > 0, "Not true that %s is positive.", value);
        return value;
    }
}
