/*
 * GWT-compatible mapping from F to T where input and result may be null and callers may ignore the
 * result. It redeclares equals with a nullable argument.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible public interface ValueMapper2<F, T> {
	@CanIgnoreReturnValue
	@NullableDecl
	T apply(@NullableDecl F input);

	@Override
	boolean equals(@NullableDecl Object object);
}
