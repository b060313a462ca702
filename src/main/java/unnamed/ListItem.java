/*
 * Callback that reports whether an operation succeeded.
 */
package unnamed;

public interface ListItem {
    void onResult(boolean success);
}
