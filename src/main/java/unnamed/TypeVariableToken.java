/*
 * Captures the type argument a subclass supplies and requires it to be a type variable. Equality,
 * hash code and text then follow that variable alone, so tokens from different subclasses are
 * equal when they capture the same variable.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * 捕获子类泛型参数的令牌，要求该参数是类型变量，按类型变量比较相等。
 */
@Beta
public abstract class TypeVariableToken<T> extends TypeCapture<T> {
    public final TypeVariable<?> typeVariable;

    /** 捕获类型参数，它必须是类型变量。 */
    public TypeVariableToken() {
        // The check fails when the subclass binds a concrete type such as String rather than a
        // type variable.
        Type capturedType = capture();
        Checks.checkArgument(
                capturedType instanceof TypeVariable,
                "%s should be a type variable.",
                capturedType
        );
        this.typeVariable = (TypeVariable<?>) capturedType;
    }

    @Override
    public final boolean equals(@NullableDecl Object o) {
        if (o instanceof TypeVariableToken) {
            TypeVariableToken<?> that = (TypeVariableToken<?>) o;
            return this.typeVariable.equals(that.typeVariable);
        }
        return false;
    }

    /**
     * Hashes the variable alone, matching equals.
     */
    @Override
    public final int hashCode() {
        return typeVariable.hashCode();
    }

    @Override
    public String toString() {
        return typeVariable.toString();
    }
}
