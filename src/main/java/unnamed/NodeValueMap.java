/*
 * Holds one node's neighbours, each mapped to the value of its edge, with calls to set, replace,
 * read and remove entries and to view the neighbours as sets.
 */
package unnamed;

import java.util.Set;

/** The neighbours of one node with the value of the edge to each. */
public interface NodeValueMap<N, V> {
    void setEntryValue(N node, V value);

    V replaceEntryValue(N node, V value);

    Set<N> getKeys();

    V getValue(N node);

    Set<N> getAllNodes();

    void removeKey(N node);

    Set<N> getKeySet();

    V removeEntry(N node);
}
