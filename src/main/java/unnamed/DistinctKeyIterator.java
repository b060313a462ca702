/*
 * Yields each source element whose key, from the key function, has not appeared before, dropping
 * later duplicates and keeping source order.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctKeyIterator<T, K> extends AbstractIterator<T> {

    private final Iterator<? extends T> source;
    private final Mapper2<? super T, ? extends K> keyFunction;
    private final Set<K> seenKeys;

    public DistinctKeyIterator(Iterator<? extends T> source, Mapper2<? super T, ? extends K> keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // Skips elements whose key has already been seen
        while(this.hasNext = this.source.hasNext()) {
            T next = this.next = this.source.next();
            K key = this.keyFunction.apply(next);
            // HashSet.add returns false for a key already held, so the loop keeps pulling; on
            // exhaustion hasNext stays false.
            if(this.seenKeys.add(key)) {
                break;
            }
        }
    }
}
