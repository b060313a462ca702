/*
 * A mutable graph that forwards reads to a StandardMutableValueGraph and stores the marker
 * Presence.EDGE_EXISTS as each edge's value. The endpoint-pair methods validate the pair, then
 * defer to the node-pair methods.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

/** Mutable graph backed by a value graph that stores {@code EDGE_EXISTS} for every edge. */
public final class ImmutableGraphBuilderImpl<N> extends ForwardingGraph<N>
    implements ImmutableGraphBuilder<N> {
  private final StandardMutableValueGraph<N, GraphConstants.Presence> mutableGraph;

  public ImmutableGraphBuilderImpl(AbstractGraphBuilder<? super N> graph) {
    this.mutableGraph = new StandardMutableValueGraph<>(graph);
  }

  @Override
  public boolean addNode(N node) {
    return mutableGraph.addNode(node);
  }

  @Override
  public boolean removeNode(N node) {
    return mutableGraph.removeNode(node);
  }

  @Override
  public boolean removeEdge(EndpointPair<N> endpoints) {
    validateEndpoints(endpoints);
    return removeEdge(endpoints.nodeU(), endpoints.nodeV());
  }

  @Override
  public boolean putEdge(EndpointPair<N> endpoints) {
    validateEndpoints(endpoints);
    return putEdge(endpoints.nodeU(), endpoints.nodeV());
  }

  @Override
  public boolean removeEdge(N nodeU, N nodeV) {
    // True only if an edge existed, since removeEdge returns the old value or null.
    return mutableGraph.removeEdge(nodeU, nodeV) != null;
  }

  @Override
  public boolean putEdge(N nodeU, N nodeV) {
    // True only for a new edge, since putEdgeValue returns null when no earlier value existed.
    return mutableGraph.putEdgeValue(nodeU, nodeV, GraphConstants.Presence.EDGE_EXISTS) == null;
  }

  @Override
  public BaseGraph<N> delegate() {
    return mutableGraph;
  }
}
