/*
 * Abstract base for a callback that receives one result; subclasses implement onResult.
 */
package unnamed;

/** Receives one result. */
public abstract class ResultCallback4<T> {
    public abstract void onResult(T result);
}
