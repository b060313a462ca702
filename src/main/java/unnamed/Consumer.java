/*
 * Single-method callback interface whose accept method receives one NetErrorInfo value.
 */
package unnamed;

public interface Consumer {
  void accept(NetErrorInfo errorInfo);
}
