/*
 * Maps a double to a new double, with the element's index also given.
 */
package unnamed;

public interface DoubleMapper {
    double map(int index, double value);
}
