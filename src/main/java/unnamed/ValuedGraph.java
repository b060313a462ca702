/*
 * A graph whose edges carry values. The query methods of Graph3, such as nodes, edges, degrees and
 * adjacency, are declared again here, and two writers are added: putEdgeValue, which takes an
 * EndpointPair, and putValueBetween, which takes two nodes. asGraph gives a GraphSource view of
 * the same nodes.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A graph whose edges carry values of type {@code V}.
 *
 * @param <N> Node parameter type
 * @param <V> Value parameter type
 */
@Beta
public interface ValuedGraph<N, V> extends Graph3<N> {

    @Override
    Set<N> adjacentNodes(N node);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    int degree(N node);

    @Override
    int inDegree(N node);

    @Override
    Set<N> predecessors(N node);

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    int outDegree(N node);

    @Override
    boolean equals(@NullableDecl Object object);

    @Override
    int hashCode();

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    Set<N> successors(N node);

    @Override
    boolean hasEdge(EndpointPair<N> endpoints);

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    boolean isDirected();

    @Override
    Set<N> nodes();

    @Override
    boolean allowsSelfLoops();

    GraphSource<N> asGraph();

    /**
     * By their annotations, both writers accept a null value and may return null; the meaning of
     * the returned value is left to the implementations.
     */
    @NullableDecl
    V putEdgeValue(EndpointPair<N> edge, @NullableDecl V value);

    @NullableDecl
    V putValueBetween(N nodeU, N nodeV, @NullableDecl V value);

}
