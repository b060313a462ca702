/*
 * Declares an empty nested Listener interface with no methods.
 */
package unnamed;

public class TaskBadge {
    public interface Listener {
    }
}
