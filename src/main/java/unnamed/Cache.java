/*
 * get returns the value stored for key, or builds one with the converter when there is none.
 */
package unnamed;

/** Values kept per key object; a missing one is made with the converter. */
public interface Cache<T> {
    T get(Object key, Converter<T> converter);
}
