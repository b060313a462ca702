/*
 * Inverts a comparator by swapping its arguments, and reversing it returns the wrapped comparator.
 */
package unnamed

class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)

    override fun reversed(): Comparator<T> = comparator
}
