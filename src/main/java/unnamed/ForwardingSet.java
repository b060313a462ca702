/*
 * Set wrapper whose operations go to the Set that subclasses return from delegate(). equals and
 * hashCode forward to that delegate. The standard* methods give subclasses implementations built
 * on EdgeSetView helpers, which operate on this wrapper rather than on the delegate.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingCollection;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public abstract class ForwardingSet<E> extends ForwardingCollection<E> implements Set<E> {


    @Override
    public abstract Set<E> delegate();

    @Override
    public boolean equals(@NullableDecl Object o) {
        // An identity match returns true without asking the delegate; otherwise the delegate's own
        // equality decides.
        return o == this || delegate().equals(o);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    public boolean standardEquals(@NullableDecl Object object) {
        return EdgeSetView.equalsImpl(this, object);
    }

    public int standardHashCode() {
        return EdgeSetView.hashCodeImpl(this);
    }


    @Override
    public boolean standardRemoveAll(Collection<?> collection) {
        // The argument goes through Checks.checkNotNull before removeAllImpl runs against this
        // wrapper.
        return EdgeSetView.removeAllImpl(this, Checks.checkNotNull(collection));
    }
}
