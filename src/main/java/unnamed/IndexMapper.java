/*
 * Callback mapping one int operand to an int result.
 */
package unnamed;

public interface IndexMapper {
    int applyAsInt(int operand);
}
