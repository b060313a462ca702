/*
 * Declares a lookup that returns the nodes that follow a given node.
 */
package unnamed;

import com.google.common.annotations.Beta;

@Beta
public interface NodeSuccessors<N> {

  Iterable<? extends N> successors(N node);
}
