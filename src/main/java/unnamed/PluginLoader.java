/*
 * Resolves a class name to a Class, or throws ClassNotFoundException when it cannot.
 */
package unnamed;

/**
 * Loads a class by name.
 */
public interface PluginLoader {
    Class<?> loadClass(String name) throws ClassNotFoundException;
}
