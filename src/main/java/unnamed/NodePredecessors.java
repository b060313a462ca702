/*
 * Lets a graph report the nodes that have an edge leading into a given node.
 */
package unnamed;

public interface NodePredecessors<N> {
    Iterable<? extends N> predecessors(N node);
}
