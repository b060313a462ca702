/*
 * A live, read-only view of the keys whose mapped node equals the target. Iteration scans the
 * whole map while contains is a single lookup, and the size must come from a subclass.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The edges of an edge-to-node map that lead to a target node; subclasses give the count. */
public abstract class ConnectingEdgeSet<E> extends AbstractSet<E> {
    private final Map<E, ?> edgeToNode;
    private final Object targetNode;

    public ConnectingEdgeSet(Map<E, ?> edgeToNode, Object targetNode) {
        this.edgeToNode = Checks.checkNotNull(edgeToNode);
        this.targetNode = Checks.checkNotNull(targetNode);
    }

    @Override
    public Iterator<E> iterator() {
        final Iterator<? extends Map.Entry<E, ?>> entries = edgeToNode.entrySet().iterator();
        return new AbstractIterator<E>() {
            @Override
            protected E computeNext() {
                // Skips entries that lead to other nodes; with the map {a→X, b→Y, c→X} and target
                // X it yields a, then c, in the map's own order.
                while (entries.hasNext()) {
                    Map.Entry<E, ?> entry = entries.next();
                    if (targetNode.equals(entry.getValue())) {
                        return entry.getKey();
                    }
                }
                return endOfData();
            }
        };
    }

    @Override
    public boolean contains(Object edge) {
        // A missing edge gives null from get, which the non-null target never equals, so it is not
        // contained.
        return targetNode.equals(edgeToNode.get(edge));
    }
}
