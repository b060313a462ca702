/*
 * Single-method callback whose execute call carries out a cancellation.
 */
package unnamed;

public interface Cancellable {
    /**
     * Performs cancellation.
     */
    void execute();
}
