/*
 * Listener with two entry points: one receives a keyed-value payload and the other a status
 * string.
 */
package unnamed;

public interface LoginCallback3 {
  void onEvent(KeyedValue payload);
  void onMessage(String status);
}
