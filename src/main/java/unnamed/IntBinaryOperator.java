/*
 * Callback that combines two int operands into one int.
 */
package unnamed;

public interface IntBinaryOperator {
    int applyAsInt(int left, int right);
}
