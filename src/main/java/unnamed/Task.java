/*
 * Gives Runnable a task type without adding any members.
 */
package unnamed;

public interface Task extends Runnable {}
