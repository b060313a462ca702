/*
 * Declares a graph of nodes whose edges are EndpointPair values. It redeclares with @Override the
 * node, edge, adjacency, degree and identity methods it inherits from Graph3, adding no default
 * bodies or new methods. Implementations supply all behaviour.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A graph of nodes whose edges are {@link EndpointPair}s.
 *
 * @param <N> Node parameter type
 */
@Beta
public interface GraphSource<N> extends Graph3<N> {
    // Graph-level accessors

    @Override
    Set<N> nodes();

    /**
     * Narrows the edge set to EndpointPair elements, the same type hasEdge and incidentEdges use.
     */
    @Override
    Set<EndpointPair<N>> edges();

    @Override
    boolean isDirected();

    @Override
    boolean allowsSelfLoops();

    @Override
    ElementOrder<N> nodeOrder();

    // Element-level accessors

    @Override
    Set<N> adjacentNodes(N node);

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    boolean hasEdge(EndpointPair<N> endpoints);

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    // Graph identity

    @Override
    boolean equals(@NullableDecl Object obj);

    @Override
    int hashCode();

    @Override
    Set<N> successors(N node);

    @Override
    Set<N> predecessors(N node);

    @Override
    int inDegree(N node);

    @Override
    int outDegree(N node);

    @Override
    int degree(N node);

}
