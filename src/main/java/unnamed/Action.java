/*
 * Declares a single callback with no arguments and no result, for callers to implement and invoke.
 */
package unnamed;

public interface Action {

	public void run();

}
