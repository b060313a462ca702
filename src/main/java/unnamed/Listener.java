/*
 * Callback contract delivering ClientConfig values through onEvent and a completion signal through
 * onFinished.
 */
package unnamed;

public interface Listener {
  void onEvent(ClientConfig config);

  void onFinished();
}
