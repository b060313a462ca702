/*
 * A unary operator on doubles: one double in, one double out.
 */
package unnamed;

public interface DoubleMapper3 {
    double applyAsDouble(double operand);
}
