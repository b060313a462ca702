/*
 * Walks every edge of a Graph3 as a sequence of EndpointPair values, built on Guava's
 * AbstractIterator. The create factory picks a directed or undirected subclass from
 * graph.isDirected(). Both subclasses share currentNode and currentSuccessors: computeNext drains
 * the successor iterator of the current node, then calls advanceNode to move to the next node from
 * the graph's node iterator, and ends iteration when the nodes run out.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.graph.EndpointPair;

import java.util.Iterator;
import java.util.Set;

public abstract class GraphNodeIterator<N> extends AbstractIterator<EndpointPair<N>> {

    public N currentNode = null;
    /**
     * Starts empty, so the first computeNext call finds no successors and advances straight to the
     * first node.
     */
    public Iterator<N> currentSuccessors = ImmutableSet.<N>of().iterator();

    private final Graph3<N> graph;
    private final Iterator<N> nodeIterator;

    public static <N> GraphNodeIterator<N> create(Graph3<N> graph) {
        return graph.isDirected()
                ? new DirectedGraphIterator<>(graph)
                : new UndirectedGraphIterator<>(graph);
    }

    private GraphNodeIterator(Graph3<N> graph) {
        this.graph = graph;
        this.nodeIterator = graph.nodes().iterator();
    }

    /**
     * Sets {@code currentNode} to the next node and {@code currentSuccessors} to the nodes adjacent
     * to it. Returns false and does no work if there are no more nodes in the iterator; otherwise
     * returns true.
     */
    public final boolean advanceNode() {
        // Advancing is only allowed once the previous node's successors are used up; otherwise
        // those edges would be skipped.
        Checks.checkState(!currentSuccessors.hasNext());
        if (!nodeIterator.hasNext()) {
            return false;
        }
        currentNode = nodeIterator.next();

        currentSuccessors = graph.successors(currentNode).iterator();
        return true;
    }

    public static final class DirectedGraphIterator<N> extends GraphNodeIterator<N> {
        private DirectedGraphIterator(Graph3<N> graph) {
            super(graph);
        }

        @Override
        public EndpointPair<N> computeNext() {
            while (true) {
                if (currentSuccessors.hasNext()) {
                    // Directed edges keep their direction, with the current node as source and the
                    // successor as target, so an edge a->b yields ordered (a, b) once.
                    return EndpointPair.ordered(currentNode, currentSuccessors.next());
                }
                if (!advanceNode()) {
                    return endOfData();
                }
            }
        }
    }

    public static final class UndirectedGraphIterator<N> extends GraphNodeIterator<N> {
        /**
         * The nodes whose edges have already been returned.
         */
        private Set<N> visitedNodes;

        private UndirectedGraphIterator(Graph3<N> graph) {
            super(graph);
            this.visitedNodes = Sets.newHashSetWithExpectedSize(graph.nodes().size());
        }

        @Override
        public EndpointPair<N> computeNext() {
            while (true) {
                if (currentSuccessors.hasNext()) {
                    N nextNode = currentSuccessors.next();

                    // Skips edges whose other end was already fully processed, so an edge a-b is
                    // reported from a but not again from b.
                    if (!visitedNodes.contains(nextNode)) {
                        return EndpointPair.unordered(currentNode, nextNode);
                    }

                } else {
                    visitedNodes.add(currentNode);
                    if (!advanceNode()) {
                        visitedNodes = null;
                        return endOfData();
                    }
                }
            }
        }
    }
}
