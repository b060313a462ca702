package unnamed;

/**
 * Maps a value to another of the same type; a lambda can serve as one.
 */
public interface ValueTransformer<T> {
    T apply(T value);
}
