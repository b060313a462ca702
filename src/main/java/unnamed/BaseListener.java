package unnamed;

/** Base of the listener types that report to a module handle of type T. */
public interface BaseListener<T> {
}
