package unnamed;

/**
 * The host's own creator of ad views for a position (set on its AdViewState).
 */
public interface AdViewListener extends ViewCreator {
}
