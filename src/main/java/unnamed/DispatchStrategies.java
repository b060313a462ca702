/*
 * Holds one shared strategy object that carries no state.
 */
package unnamed;

/** How an event bus hands events to its subscribers. */
public final class DispatchStrategies {
    /**
     * The only instance: defaultStrategy always returns it, so strategies can be compared by
     * identity.
     */
    private static final DispatchStrategies DEFAULT = new DispatchStrategies();

    private DispatchStrategies() {
    }

    /** The strategy of an asynchronous bus: each event goes to its subscribers' executor as it comes. */
    public static DispatchStrategies defaultStrategy() {
        return DEFAULT;
    }
}
