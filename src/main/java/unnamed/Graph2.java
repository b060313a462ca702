/*
 * Generic graph interface over nodes N and edges E, with node and edge views and calls to connect,
 * put, add and remove edges.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Set;

public interface Graph2<N, E> {

  Set<N> nodes();

  Set<E> edges();

  Set<E> incidentEdges();

  @CanIgnoreReturnValue
  N connectEdge(E edge, boolean src);

  Set<N> successors();

  @CanIgnoreReturnValue
  N removeEdge(E edge);

  Set<E> allEdges();

  N sourceNode(E edge);

  Set<E> edgesOf(N node);

  Set<N> predecessors();

  void addEdge(E edge, N n1);

  void putEdge(E e1, N n1, boolean b1);
}
