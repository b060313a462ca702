/*
 * An okio Sink that can also be told that no more data will follow.
 */
package unnamed;

import okio.Sink;
import androidx.annotation.RestrictTo;

public interface DataSink extends Sink {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
