package unnamed;

/**
 * Maps an int to a double; it has one method, so a lambda can serve as one.
 */
public interface ValueMapper {
    double applyAsDouble(int value);
}
