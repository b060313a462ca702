/*
 * Fluent builder that collects network settings such as directedness, self-loop permission, node
 * and edge order and expected sizes, then passes itself to GraphImpl in build. The setters change
 * and return the same instance. The order setters only retype it through an unchecked cast.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.MutableNetwork;

@Beta
public final class GraphConfigBuilder<N, E> extends AbstractGraphBuilder<N> {
   /**
    * The defaults are no self-loops, edges in insertion order and an unset node count.
    */
   public boolean allowsSelfLoops = false;
   public ElementOrder<? super E> edgeOrder = ElementOrder.insertion();
   public Optional<Integer> expectedNodeCount = Optional.absent();

   private GraphConfigBuilder(boolean directed) {
      super(directed);
   }

   public static GraphConfigBuilder<Object, Object> undirectedBuilder() {
      return new GraphConfigBuilder<>(false);
   }

   /**
    * Copies directedness, self-loop permission and both orders from an existing graph, while the
    * expected sizes stay unset.
    */
   public static <N, E> GraphConfigBuilder<N, E> from(NetworkGraph<N, E> graph) {
      return new GraphConfigBuilder(graph.isDirected())
         .setAllowsSelfLoops(graph.allowsSelfLoops())
         .setDirected(graph.isDirected())
         .setNodeOrder(graph.nodeOrder())
         .setEdgeOrder(graph.edgeOrder());
   }

   public static GraphConfigBuilder<Object, Object> directedBuilder() {
      return new GraphConfigBuilder<>(true);
   }

   /**
    * The degree goes through checkNonNegative before being wrapped, and it is stored in the
    * inherited expectedNodes field.
    */
   public GraphConfigBuilder<N, E> setExpectedDegree(int degree) {
      this.expectedNodes = Optional.of(GraphConstants.checkNonNegative(degree));
      return this;
   }

   public GraphConfigBuilder<N, E> setExpectedNodeCount(int count) {
      this.expectedNodeCount = Optional.of(GraphConstants.checkNonNegative(count));
      return this;
   }

   public GraphConfigBuilder<N, E> setDirected(boolean directed) {
      this.directed = directed;
      return this;
   }

   public GraphConfigBuilder<N, E> setAllowsSelfLoops(boolean allowsSelfLoops) {
      this.allowsSelfLoops = allowsSelfLoops;
      return this;
   }

   public <E1 extends E> GraphConfigBuilder<N, E1> setEdgeOrder(ElementOrder<E1> order) {
      GraphConfigBuilder builder = this.self();
      builder.edgeOrder = Checks.checkNotNull(order);
      return builder;
   }

   public <N1 extends N, E1 extends E> MutableNetwork<N1, E1> build() {
      return new GraphImpl<N1, E1>(this);
   }

   public <N1 extends N> GraphConfigBuilder<N1, E> setNodeOrder(ElementOrder<N1> order) {
      GraphConfigBuilder builder = this.self();
      builder.nodeOrdering = Checks.checkNotNull(order);
      return builder;
   }

   /**
    * This is only an unchecked cast with no copy, so all earlier settings carry over to the
    * retyped builder.
    */
   private <N1 extends N, E1 extends E> GraphConfigBuilder<N1, E1> self() {
      return (GraphConfigBuilder<N1, E1>)this;
   }
}
