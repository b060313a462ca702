/*
 * Receives either a possibly null result on success or the Throwable of a failure.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public interface ResultCallback8<V> {

    void onSuccess(@NullableDecl V result);

    void onFailure(Throwable t);
}
