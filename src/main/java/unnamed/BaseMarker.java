package unnamed;

/**
 * Marks objects that the ad pools keep.
 */
public interface BaseMarker {
}
