/*
 * Receives one int value on each call to accept.
 */
package unnamed;

public interface ProgressCallback2 {
    void accept(int value);
}
