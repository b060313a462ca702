/*
 * Set view of the one edge a map holds for a single node key. Each call looks the map up again, so
 * the view follows later changes to the map. AbstractSet supplies everything else on top of these
 * three methods.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The edges (zero or one) that connect to a target node, read from a node-to-edge map. */
public final class InverseKeySet<N, E> extends AbstractSet<E> {
    private final Map<?, E> nodeToEdgeMap;
    private final Object targetNode;

    public InverseKeySet(Map<?, E> nodeToEdgeMap, Object targetNode) {
        this.nodeToEdgeMap = Checks.checkNotNull(nodeToEdgeMap);
        this.targetNode = Checks.checkNotNull(targetNode);
    }

    @Override
    public Iterator<E> iterator() {
        // An absent key and a key mapped to null both mean the set is empty.
        E connectingEdge = nodeToEdgeMap.get(targetNode);
        return connectingEdge == null
                ? ImmutableSet.<E>of().iterator()
                : Iterators.singletonIterator(connectingEdge);
    }

    @Override
    public int size() {
        return nodeToEdgeMap.get(targetNode) == null ? 0 : 1;
    }

    @Override
    public boolean contains(Object edge) {
        E connectingEdge = nodeToEdgeMap.get(targetNode);
        // equals is called on the stored edge, so contains(null) returns false.
        return connectingEdge != null && connectingEdge.equals(edge);
    }
}
