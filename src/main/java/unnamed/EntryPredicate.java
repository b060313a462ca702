/*
 * Narrows Guava's Predicate so apply accepts a null input and callers may ignore its boolean
 * result without a warning.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public interface EntryPredicate<T> extends Predicate<T> {

    @CanIgnoreReturnValue
    boolean apply(@NullableDecl T input);

    @Override
    boolean equals(@NullableDecl Object object);
}
