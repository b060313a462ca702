/*
 * Holds a single Runnable in a public, reassignable field.
 */
package unnamed;

public class TaskWrapper {

    public Runnable task;

    public TaskWrapper(Runnable task) {
        this.task = task;
    }

}
