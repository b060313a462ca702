package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

/**
 * A fluent graph configuration builder. The factories fix directedness, and each setter writes a
 * field inherited from AbstractGraphBuilder and returns the same object. copyOf seeds
 * directedness, the self-loop flag and the node order from a GraphSource, but not an expected node
 * count. nodeOrder and immutable narrow the node type by casting this rather than copying, so
 * every reference obtained along a chain shares one mutable state.
 */
@Beta
public final class GraphBuilder<N> extends AbstractGraphBuilder<N> {
  private GraphBuilder(boolean directed) {
    super(directed);
  }

  public static GraphBuilder<Object> undirected() {
    return new GraphBuilder<>(false);
  }

  public static GraphBuilder<Object> directed() {
    return new GraphBuilder<>(true);
  }

  public static <N> GraphBuilder<N> copyOf(GraphSource<N> graph) {
    // Built through the raw type so that the node type N can be taken from the source graph.
    GraphBuilder<N> builder =
        (new GraphBuilder(graph.isDirected()))
            .allowsSelfLoops(graph.allowsSelfLoops())
            .nodeOrder(graph.nodeOrder());
    return builder;
  }

  public <N1 extends N> GraphBuilder<N1> nodeOrder(ElementOrder<N1> nodeOrder) {
    GraphBuilder<N1> newBuilder = this.castSelf();
    // The order is passed through Checks.checkNotNull before being stored on the same instance.
    newBuilder.nodeOrdering = Checks.checkNotNull(nodeOrder);
    return newBuilder;
  }

  public <N1 extends N> ImmutableGraphBuilder<N1> immutable() {
    GraphBuilder<N1> castBuilder = this.castSelf();
    return new ImmutableGraphBuilderImpl<>(castBuilder);
  }

  public GraphBuilder<N> allowsSelfLoops(boolean allowsSelfLoops) {
    this.selfLoopsAllowed = allowsSelfLoops;
    return this;
  }

  public GraphBuilder<N> expectedNodeCount(int expectedNodeCount) {
    // The count goes through GraphConstants.checkNonNegative and is then wrapped in an Optional
    // that is present from here on.
    this.expectedNodes = Optional.of(GraphConstants.checkNonNegative(expectedNodeCount));
    return this;
  }

  /**
   * Only the compile-time type changes, and the same object is returned.
   */
  @SuppressWarnings("unchecked")
  private <N1 extends N> GraphBuilder<N1> castSelf() {
    return (GraphBuilder<N1>) this;
  }
}
