/*
 * Keeps each edge's one node in a caller-supplied map keyed by edge. All edge queries share one
 * read-only key-set view, and node queries defer to the subclass's nodes(). Adding an edge that is
 * already present, or removing one that is absent, fails a check.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

// Connections backed by a map from edge to node
public abstract class MapBackedLookup<N, E> implements Graph2<N, E> {
    public final Map<E, N> backingMap;

    public MapBackedLookup(Map<E, N> backingMap) {
        this.backingMap = Checks.checkNotNull(backingMap);
    }

    @Override
    public Set<E> allEdges() {
        return incidentEdges();
    }

    @Override
    public N sourceNode(E edge) {
        return Checks.checkNotNull(backingMap.get(edge));
    }

    @Override
    public   Set<N> successors() {
        return nodes();
    }

    @Override
    public   Set<N> predecessors() {
        return nodes();
    }



    @Override
    public   Set<E> incidentEdges() {
        // The view is live: later map changes show through it, but callers cannot modify it.
        return  Collections.unmodifiableSet(backingMap.keySet());
    }

    @Override
    public Set<E> edges() {
        return incidentEdges();
    }



    @Override
    public N connectEdge(E edge, boolean interactAllowed) {
        // Detaches the edge only when interaction is disallowed; otherwise nothing changes and
        // null is returned.
        if (!interactAllowed){
            return removeEdge(edge);
        }else {
            return null;
        }
    }

    @Override
    public void putEdge(E edge, N node, boolean interactAllowed) {
        if (!interactAllowed){
            addEdge(edge, node);
        }
    }

    @Override
    public void addEdge(E edge, N node) {
        N old = backingMap.put(edge, node);
        Checks.checkState(old == null);
    }

    @Override
    public N removeEdge(E edge) {
        return Checks.checkNotNull(backingMap.remove(edge));
    }
}
