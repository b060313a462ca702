/*
 * Adapts a Graph3 to Guava's AbstractGraph by answering each overridden query through delegate(),
 * which is called again on every query, so a subclass that returns a different graph changes all
 * later answers. Node sets, adjacency, degrees and edge checks come back from the delegate
 * unchanged, while edgeCount is computed from the size of the delegate's edge set. Methods not
 * overridden here, such as edges(), keep AbstractGraph's own implementations built on these
 * answers.
 */
package unnamed;

import com.google.common.graph.AbstractGraph;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

/**
 * A graph that forwards every query to the graph returned by {@link #delegate()}.
 */
public abstract class ForwardingGraph<N> extends AbstractGraph<N> {

    /**
     * Subclasses supply the target graph; a null result makes every query throw
     * NullPointerException, since each method dereferences it directly.
     */
    public abstract Graph3<N> delegate();

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    /**
     * Counts edges through the delegate's edges() set, widening its int size to the long this
     * method returns.
     */
    @Override
    public long edgeCount() {
        return delegate().edges().size();
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return delegate().successors(node);
    }

    @Override
    public int degree(N node) {
        return delegate().degree(node);
    }

    @Override
    public int inDegree(N node) {
        return delegate().inDegree(node);
    }

    @Override
    public int outDegree(N node) {
        return delegate().outDegree(node);
    }

    @Override
    public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
        return delegate().hasEdgeConnecting(endpoints);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

}
