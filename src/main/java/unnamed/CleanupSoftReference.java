/*
 * Soft reference that joins the target's queue after its referent is collected; construction also
 * calls target.release().
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

/**
 * 软引用，被回收后进入 target 的引用队列
 */
@GwtIncompatible
public abstract class CleanupSoftReference<T> extends SoftReference<T> implements Releasable {

    public CleanupSoftReference(T referent, CleanupTarget target) {
        super(referent, target.queue);
        target.release();
    }
}
