package unnamed;

/**
 * Base of the app's in-process configuration holders.
 */
public abstract class BaseConfig {
}
