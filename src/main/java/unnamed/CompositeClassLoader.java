/*
 * Loaders are asked in the order given. A ClassNotFoundException from one moves on to the next,
 * and only when all of them fail is a new one thrown with the class name.
 */
package unnamed;

/**
 * Asks its loaders in turn; the first that finds the class answers.
 */
public class CompositeClassLoader implements PluginLoader {
    private final PluginLoader[] loaders;

    public CompositeClassLoader(PluginLoader... loaders) {
        // The array is kept as it was passed, so an empty one makes every lookup fail.
        this.loaders = loaders;
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        for (PluginLoader loader : loaders) {
            try {
                return loader.loadClass(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        throw new ClassNotFoundException(name);
    }
}
