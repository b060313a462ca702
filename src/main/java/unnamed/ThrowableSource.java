/*
 * Abstract supplier whose subclasses each return a Throwable from getThrowable.
 */
package unnamed;

public abstract class ThrowableSource {
    public abstract Throwable getThrowable();
}
