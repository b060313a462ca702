/*
 * Mutable settings for a graph: direction is fixed by the constructor, self loops are off, nodes
 * keep insertion order and no expected node count is set by default.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

/** The settings a graph is built with. */
public abstract class AbstractGraphBuilder<N> {
    public boolean directed;
    public boolean selfLoopsAllowed = false;
    public ElementOrder<N> nodeOrdering = ElementOrder.insertion();
    public Optional<Integer> expectedNodes = Optional.absent();

    public AbstractGraphBuilder(boolean directed) {
        this.directed = directed;
    }
}
