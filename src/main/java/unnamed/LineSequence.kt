/*
 * Exposes a BufferedReader's lines as a lazy Sequence that reads one line ahead, only when hasNext
 * is called. Every iterator shares the same reader, so a second iteration continues from where the
 * first stopped.
 */
package unnamed

import java.io.BufferedReader

class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                // Once readLine returns null, done blocks any further reads.
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            // Clearing the buffered line makes the next hasNext read a fresh one.
            nextValue = null
            return answer!!
        }
    }
}
