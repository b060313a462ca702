/*
 * Factory that wraps any number of plugin loaders in one CompositeClassLoader.
 */
package unnamed;

/**
 * 创建复合加载器
 */

public final class CompositeLoaderFactory implements LoaderFactory {

    @Override
    public PluginLoader create(PluginLoader... loaders) {
        return new CompositeClassLoader(loaders);
    }
}
