/*
 * Per-node adjacency contract for a graph. It records incoming and outgoing neighbor nodes with a
 * value for each edge, and valueOf may return null.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface NodeConnections<N, V> {
  void addIncoming(N node, V value);

  @CanIgnoreReturnValue
  V addOutgoing(N node, V value);

  Set<N> allNeighbors();

  @NullableDecl
  V valueOf(N node);

  Set<N> incomingNodes();

  void removeIncoming(N node);

  Set<N> outgoingNodes();

  @CanIgnoreReturnValue
  V removeOutgoing(N node);
}
