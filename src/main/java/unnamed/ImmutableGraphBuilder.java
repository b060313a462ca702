package unnamed;

import com.google.common.graph.MutableGraph;

/** The graph GraphBuilder builds: nodes and edges are added and removed on it. */
public interface ImmutableGraphBuilder<N> extends MutableGraph<N> {
}
