/*
 * The garbage collector enqueues references made with this queue. release drains the queue without
 * blocking, clearing each reference and calling release on those that implement Releasable.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/** The queue that cleared soft references land in; release() lets each of them release what it held. */
public final class CleanupTarget {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void release() {
        Reference<?> reference;
        while ((reference = queue.poll()) != null) {
            reference.clear();
            if (reference instanceof Releasable) {
                ((Releasable) reference).release();
            }
        }
    }
}
