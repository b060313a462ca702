/*
 * Offers a static, Java-callable noOp method whose body does nothing.
 */
package unnamed

object NoOpHelper {
    @JvmStatic
    fun noOp() {}
}
