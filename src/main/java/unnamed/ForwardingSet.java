package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public abstract class ForwardingSet<E> extends ForwardingCollection<E> implements Set<E> {


    @Override
    public abstract Set<E> delegate();

    @Override
    public boolean equals(@NullableDecl Object o) {
        return o == this || delegate().equals(o);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    public boolean standardEquals(@NullableDecl Object object) {
        return Sets.equalsImpl(this, object);
    }

    public int standardHashCode() {
        return Sets.hashCodeImpl(this);
    }


    @Override
    public boolean standardRemoveAll(Collection<?> collection) {
        return Sets.removeAllImpl(this, ArgumentChecks.checkNotNull(collection));
    }
}
