package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A graph whose edges are objects of type {@code E} connecting nodes of type {@code N}.
 */
@Beta
public interface NetworkGraph<N, E> extends NodePredecessors<N>, NodeSuccessors<N> {


    // Network-level accessors

    ElementOrder<N> nodeOrder();

    ElementOrder<E> edgeOrder();

    boolean isDirected();

    boolean allowsParallelEdges();

    boolean allowsSelfLoops();

    Set<N> nodes();

    Set<E> edges();

    GraphSource<N> asGraph();

    // Element-level accessors

    Set<E> incidentEdges(N node);

    Set<N> adjacentNodes(N node);

    Set<N> predecessors(N node);

    Set<N> successors(N node);

    /**
     * Returns the set of edges connecting {@code nodeU} to {@code nodeV}.
     */

    Set<E> edgesConnecting(N nodeU, N nodeV);

    Set<E> edgesConnecting(EndpointPair<N> endpoints);

    Set<E> inEdges(N node);

    Set<E> outEdges(N node);

    Set<E> adjacentEdges(E edge);

    int degree(N node);

    int inDegree(N node);

    int outDegree(N node);

    /**
     * Returns the nodes which are the endpoints of {@code edge}.
     */

    EndpointPair<N> incidentNodes(E edge);

    /**
     * Returns the edge connecting {@code nodeU} to {@code nodeV}, or {@code null} if there is none.
     */

    @NullableDecl
    E edgeConnecting(N nodeU, N nodeV);

    @NullableDecl
    E edgeConnecting(EndpointPair<N> endpoints);

    /**
     * Returns true if there is an edge connecting {@code nodeU} to {@code nodeV}.
     */
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    boolean hasEdgeConnecting(EndpointPair<N> endpoints);

    // Comparison and hashing

    @Override
    boolean equals(@NullableDecl Object object);

    @Override
    int hashCode();
}
