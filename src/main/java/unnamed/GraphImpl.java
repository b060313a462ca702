/*
 * Builds a Guava MutableNetwork from a GraphConfigBuilder's settings and forwards every query and
 * mutation to it unchanged. AbstractNetwork supplies the derived operations on top of the
 * forwarded methods, such as degree, edgesConnecting, asGraph, equals and hashCode. That is why
 * only the primitive accessors and the five mutators appear here.
 */
package unnamed;

import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.NetworkBuilder;
import java.util.Set;

/** A mutable network set up from a GraphConfigBuilder; its nodes and edges are kept by Guava's network. */
public final class GraphImpl<N, E> extends AbstractNetwork<N, E> implements MutableNetwork<N, E> {
    private final MutableNetwork<N, E> network;

    @SuppressWarnings("unchecked")
    public GraphImpl(GraphConfigBuilder<? super N, ? super E> builder) {
        // Direction and self-loops are always set from the builder. Parallel edges are never set,
        // so NetworkBuilder's default applies, which disallows them.
        NetworkBuilder<Object, Object> settings =
                (builder.directed ? NetworkBuilder.directed() : NetworkBuilder.undirected())
                        .allowsSelfLoops(builder.allowsSelfLoops);
        // The expected node count is only a sizing hint, applied only when the builder holds one.
        if (builder.expectedNodeCount.isPresent()) {
            settings.expectedNodeCount(builder.expectedNodeCount.get());
        }
        // The builder's orders are typed for supertypes of N and E; the double casts through
        // ElementOrder<?> retype them for this network's element types.
        this.network = settings
                .nodeOrder((ElementOrder<N>) (ElementOrder<?>) builder.nodeOrdering)
                .edgeOrder((ElementOrder<E>) (ElementOrder<?>) builder.edgeOrder)
                .<N, E>build();
    }

    @Override
    public Set<N> nodes() {
        return network.nodes();
    }

    @Override
    public Set<E> edges() {
        return network.edges();
    }

    @Override
    public boolean isDirected() {
        return network.isDirected();
    }

    @Override
    public boolean allowsParallelEdges() {
        return network.allowsParallelEdges();
    }

    @Override
    public boolean allowsSelfLoops() {
        return network.allowsSelfLoops();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return network.nodeOrder();
    }

    @Override
    public ElementOrder<E> edgeOrder() {
        return network.edgeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return network.adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return network.predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return network.successors(node);
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return network.incidentEdges(node);
    }

    @Override
    public Set<E> inEdges(N node) {
        return network.inEdges(node);
    }

    @Override
    public Set<E> outEdges(N node) {
        return network.outEdges(node);
    }

    @Override
    public EndpointPair<N> incidentNodes(E edge) {
        return network.incidentNodes(edge);
    }

    @Override
    public boolean addNode(N node) {
        return network.addNode(node);
    }

    @Override
    public boolean addEdge(N nodeU, N nodeV, E edge) {
        // Guava returns false for an edge already joining the same nodes. It throws
        // IllegalArgumentException for an edge already joining other nodes, for a parallel edge,
        // or for a self-loop when self-loops are disallowed.
        return network.addEdge(nodeU, nodeV, edge);
    }

    @Override
    public boolean addEdge(EndpointPair<N> endpoints, E edge) {
        return network.addEdge(endpoints, edge);
    }

    @Override
    public boolean removeNode(N node) {
        // Removing a node also removes every edge incident to it.
        return network.removeNode(node);
    }

    @Override
    public boolean removeEdge(E edge) {
        return network.removeEdge(edge);
    }
}
