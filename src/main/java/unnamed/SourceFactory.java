/*
 * Builds an ad channel listener for a source type string and gives that type's weight.
 */
package unnamed;

public interface SourceFactory {
    AdChannelListener createSource(String sourceType);

    int getWeight(String sourceType);
}
