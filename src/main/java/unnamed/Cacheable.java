/*
 * Marker interface with no members of its own; it only extends BaseMarker.
 */
package unnamed;

public interface Cacheable extends BaseMarker {
}
