/*
 * Merges ScheduledFuture's delay and ordering with Guava's ListenableFuture listeners into one
 * type, declaring no members of its own.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.Beta;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.GwtCompatible;

import java.util.concurrent.ScheduledFuture;

@GwtCompatible
@Beta
public interface ScheduledListenableFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {
  // 这只是一个更具体的类型，它既是一个ListenableFuture又是一个ScheduledFuture。
}
