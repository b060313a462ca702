/*
 * Maps a value of type T to an int, with the same shape as IntMapper.
 */
package unnamed;

public interface IntMapper2<T> {
    int applyAsInt(T value);
}
