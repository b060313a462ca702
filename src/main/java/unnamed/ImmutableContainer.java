/*
 * Declares no members of its own; it tags a ValueSupplier as @Immutable.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableContainer<T> extends ValueSupplier<T> {
}
