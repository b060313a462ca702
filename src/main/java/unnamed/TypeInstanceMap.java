/*
 * A map from type tokens to values of the key's type, with typed get and put methods keyed by
 * TypeToken or by Class. Each method may return null and each put accepts a null value. Callers
 * may ignore what the put methods return.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.reflect.TypeToken;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Beta
public interface TypeInstanceMap<B> extends Map<TypeToken<? extends B>, B> {
	@NullableDecl
	@CanIgnoreReturnValue
	<T extends B> T putTypedInstance(TypeToken<T> type, @NullableDecl T bean);

	@NullableDecl
	<T extends B> T getTypedInstance(TypeToken<T> type);

	@NullableDecl
	<T extends B> T getInstance(Class<T> type);

	@NullableDecl
	@CanIgnoreReturnValue
	<T extends B> T putInstance(Class<T> type, @NullableDecl T bean);
}
