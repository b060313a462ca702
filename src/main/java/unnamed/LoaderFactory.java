/*
 * Combines any number of given loaders into a single PluginLoader.
 */
package unnamed;

/**
 * Makes one loader out of several.
 */
public interface LoaderFactory {
    PluginLoader create(PluginLoader... loaders);
}
