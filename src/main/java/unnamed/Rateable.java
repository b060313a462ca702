/*
 * Combines VipgiftRefreshListener and BaseListener into one type with no added members.
 */
package unnamed;

public interface Rateable extends VipgiftRefreshListener, BaseListener {
}
