/*
 * Ad listener that also receives an untyped value through onValue.
 */
package unnamed;

public interface ValueCallback2 extends AdListener2 {
    void onValue(Object value);
}
