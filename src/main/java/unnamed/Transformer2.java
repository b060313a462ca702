/*
 * Declares a transform that builds a T from a key with the help of a Converter<T>.
 */
package unnamed;

public interface Transformer2<T> {
    T transform(Object key, Converter<T> converter);
}
