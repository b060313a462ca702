/*
 * A holder class with no members whose private constructor prevents creating instances.
 */
package unnamed;

public final class DoubleUtilsHolder {
    private DoubleUtilsHolder() {
    }

}
