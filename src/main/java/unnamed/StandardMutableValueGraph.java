/*
 * Wraps a Guava MutableValueGraph built from an AbstractGraphBuilder's direction, self-loop,
 * expected-size and node-order settings, and forwards every query and mutation to it. Its only
 * behaviour of its own is edges(): a live set whose size comes from the inner graph and whose
 * iteration GraphNodeIterator produces over this wrapper, so the set reflects later mutations.
 * Extending AbstractValueGraph adds Guava's derived methods, such as equals, hashCode and
 * toString, on top of these overrides.
 */
package unnamed;

import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.ValueGraphBuilder;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A mutable graph whose edges carry values, set up from a builder's settings. Its nodes and edges are kept
 * by Guava's value graph; its edges are read through GraphNodeIterator.
 */
public final class StandardMutableValueGraph<N, V> extends AbstractValueGraph<N, V>
        implements MutableValueGraph<N, V>, BaseGraph<N> {
    /**
     * The only state: all nodes, edges and values live here, so the wrapper keeps no copies that
     * could drift from it.
     */
    private final MutableValueGraph<N, V> graph;

    @SuppressWarnings("unchecked")
    public StandardMutableValueGraph(AbstractGraphBuilder<? super N> builder) {
        // Typed with Object because ValueGraphBuilder.directed() and undirected() return
        // ValueGraphBuilder<Object, Object>; the real types are fixed only at build().
        ValueGraphBuilder<Object, Object> settings =
                (builder.directed ? ValueGraphBuilder.directed() : ValueGraphBuilder.undirected())
                        .allowsSelfLoops(builder.selfLoopsAllowed);
        // Without an expected count the inner graph starts at Guava's default capacity.
        if (builder.expectedNodes.isPresent()) {
            settings.expectedNodeCount(builder.expectedNodes.get());
        }
        // The double cast narrows the builder's ElementOrder<? super N> to ElementOrder<N>, which
        // a single cast cannot do; it is the unchecked step the annotation covers.
        this.graph = settings.nodeOrder((ElementOrder<N>) (ElementOrder<?>) builder.nodeOrdering).<N, V>build();
    }

    @Override
    public Set<EndpointPair<N>> edges() {
        return new AbstractSet<EndpointPair<N>>() {
            @Override
            public Iterator<EndpointPair<N>> iterator() {
                // Each call makes a fresh iterator that walks this wrapper rather than the inner
                // graph, so it goes through the overridden accessors.
                return GraphNodeIterator.create(StandardMutableValueGraph.this);
            }

            @Override
            public int size() {
                // Size comes straight from the inner graph rather than from counting, so it must
                // agree with what GraphNodeIterator yields.
                return graph.edges().size();
            }
        };
    }

    @Override
    public boolean hasEdge(EndpointPair<N> endpoints) {
        // Uses the inherited hasEdgeConnecting(EndpointPair) from the Guava base class instead of
        // calling the inner graph.
        return hasEdgeConnecting(endpoints);
    }

    @Override
    public Set<N> nodes() {
        return graph.nodes();
    }

    @Override
    public boolean isDirected() {
        return graph.isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return graph.allowsSelfLoops();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return graph.nodeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return graph.adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return graph.predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return graph.successors(node);
    }

    @Override
    public V edgeValueOrDefault(N nodeU, N nodeV, V defaultValue) {
        return graph.edgeValueOrDefault(nodeU, nodeV, defaultValue);
    }

    @Override
    public V edgeValueOrDefault(EndpointPair<N> endpoints, V defaultValue) {
        return graph.edgeValueOrDefault(endpoints, defaultValue);
    }

    @Override
    public boolean addNode(N node) {
        return graph.addNode(node);
    }

    @Override
    public V putEdgeValue(N nodeU, N nodeV, V value) {
        // Returns the edge's previous value, or null when the edge is new; the inner graph adds
        // either endpoint that is missing.
        return graph.putEdgeValue(nodeU, nodeV, value);
    }

    @Override
    public V putEdgeValue(EndpointPair<N> endpoints, V value) {
        return graph.putEdgeValue(endpoints, value);
    }

    @Override
    public boolean removeNode(N node) {
        // Removing a node also removes every edge touching it.
        return graph.removeNode(node);
    }

    @Override
    public V removeEdge(N nodeU, N nodeV) {
        // Returns the removed edge's value, or null when no such edge existed.
        return graph.removeEdge(nodeU, nodeV);
    }

    @Override
    public V removeEdge(EndpointPair<N> endpoints) {
        return graph.removeEdge(endpoints);
    }
}
