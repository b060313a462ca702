/*
 * Combines two doubles into one, for example by adding them in a fold.
 */
package unnamed;

public interface DoubleReducer {
    double apply(double left, double right);
}
