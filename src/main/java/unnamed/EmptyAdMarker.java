/*
 * Implements Marker with no members, so instances carry no data beyond their type.
 */
package unnamed;

public final class EmptyAdMarker implements Marker {
}
