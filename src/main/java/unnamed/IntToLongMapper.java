/*
 * Callback that maps an int to a long.
 */
package unnamed;

public interface IntToLongMapper {
    long applyAsLong(int value);
}
