/*
 * A Guava Graph that is also a NodeSuccessors. It redeclares the graph queries, such as
 * successors, predecessors, degrees and edge tests, and adds no behaviour of its own.
 */
package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;

import java.util.Set;

public interface Graph3<N> extends Graph<N>, NodeSuccessors<N> {

  Set<N> successors(N n);

  Set<N> predecessors(N n);

  int inDegree(N n);

  int outDegree(N n);

  boolean isDirected();

  boolean allowsSelfLoops();

  ElementOrder<N> nodeOrder();

  int degree(N n);

  Set<N> adjacentNodes(N n1);

  Set<N> nodes();

  Set<EndpointPair<N>> edges();

  Set<EndpointPair<N>> incidentEdges(N n1);

  boolean hasEdge(EndpointPair<N> endpoints);

  boolean hasEdgeConnecting(N u, N v);
}
