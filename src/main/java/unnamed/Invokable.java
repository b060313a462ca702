package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Wrapper around either a {@link Method} or a {@link Constructor}.
 *
 * @param <T> the type that owns this method or constructor.
 * @param <R> the return type of (or supertype thereof) the method or the declaring type of the
 *     constructor.
 */
@Beta
public abstract class Invokable<T, R> extends MemberElement implements GenericDeclaration {

  public <M extends AccessibleObject & Member> Invokable(M member) {
    super(member);
  }

  /** Returns {@link Invokable} of a {@link Method}. */
  public static Invokable<?, Object> fromMethod(Method method) {
    return new MethodInvokable<Object>(method);
  }

  /** Returns {@link Invokable} of a {@link Constructor} that creates instances of {@code T}. */
  public static <T> Invokable<T, T> fromConstructor(Constructor<T> constructor) {
    return new ConstructorInvokable<T>(constructor);
  }

  /** Returns the exception types declared by this method or constructor. */
  public final ImmutableList<TypeToken<? extends Throwable>> getExceptionTypes() {
    ImmutableList.Builder<TypeToken<? extends Throwable>> builder = ImmutableList.builder();
    for (Type type : getGenericExceptionTypes()) {
      @SuppressWarnings("unchecked") // System only puts in legit exception types
      TypeToken<? extends Throwable> exceptionType =
          (TypeToken<? extends Throwable>) TypeToken.of(type);
      builder.add(exceptionType);
    }
    return builder.build();
  }

  public abstract Type[] getGenericExceptionTypes();

  @SuppressWarnings("unchecked")
  @Override
  // Overridden to give a more accurate return type.
  public final Class<? super T> getDeclaringClass() {
    return (Class<? super T>) super.getDeclaringClass();
  }

  /** Returns the type that declares this member. */
  @Override
  public TypeToken<T> getOwnerType() {
    return (TypeToken<T>) TypeToken.of(getDeclaringClass());
  }

  public abstract Object invokeInternal(@NullableDecl Object receiver, Object[] args)
      throws InvocationTargetException, IllegalAccessException;

  public abstract Type getGenericReturnType();

  public final TypeToken<? extends R> getReturnType() {
    @SuppressWarnings("unchecked") // T's return type is always its sub type.
    TypeToken<? extends R> type = (TypeToken<? extends R>) TypeToken.of(getGenericReturnType());
    return type;
  }

  public final <R1 extends R> Invokable<T, R1> returning(TypeToken<R1> returnType) {
    if (!returnType.isSupertypeOf(getReturnType())) {
      throw new IllegalArgumentException(
          "Invokable is known to return " + getReturnType() + ", not " + returnType);
    }
    @SuppressWarnings("unchecked") // guarded by previous check
    Invokable<T, R1> specialized = (Invokable<T, R1>) this;
    return specialized;
  }


  /**
   * Explicitly specifies {@code R} type being returned by this method in case static type info is
   * not available.
   */
  public final <R1 extends R> Invokable<T, R1> returningClass(Class<R1> returnType) {
    return returning(TypeToken.of(returnType));
  }

  /**
   * Invokes with {@code receiver} as 'this' and {@code args} as the constructor or method
   * arguments. Returns the constructed object for a constructor, or the method return value for a
   * method.
   *
   * <p>If this invokable is for a static method then {@code receiver} is ignored and can be null.
   */
  @CanIgnoreReturnValue
  public final R invoke(@NullableDecl T receiver, Object... args)
      throws InvocationTargetException, IllegalAccessException {
    return (R) invokeInternal(receiver, Checks.checkNonNull(args));
  }

  /**
   * Returns the parameters of this constructor or method.
   */
  public final ImmutableList<InvokableParameter> getParameters() {
    Type[] parameterTypes = getGenericParameterTypes();
    Annotation[][] annotations = getParameterAnnotations();
    ImmutableList.Builder<InvokableParameter> builder = ImmutableList.builder();
    for (int i = 0; i < parameterTypes.length; i++) {
      builder.add(
          new InvokableParameter(
              this, i, TypeToken.of(parameterTypes[i]), annotations[i]));
    }
    return builder.build();
  }

  public abstract Type[] getGenericParameterTypes();

  public abstract Annotation[][] getParameterAnnotations();

  /** Returns true if this constructor or method accepts a variable number of arguments. */
  public abstract boolean isVarArgs();

  /** Returns whether this method or constructor can be overridden by subclasses. */
  public abstract boolean isOverridable();

  public static class MethodInvokable<T> extends Invokable<T, Object> {
    public final Method method;

    public MethodInvokable(Method method) {
      super(method);
      this.method = method;
    }

    @Override
    public final Object invokeInternal(@NullableDecl Object receiver, Object[] args)
        throws InvocationTargetException, IllegalAccessException {
      return method.invoke(receiver, args);
    }

    @Override

    public final TypeVariable<?>[] getTypeParameters() {
      return method.getTypeParameters();
    }

    @Override
    public Type getGenericReturnType() {
      return method.getGenericReturnType();
    }

    @Override
    public Type[] getGenericExceptionTypes() {
      return method.getGenericExceptionTypes();
    }

    @Override
    public final Annotation[][] getParameterAnnotations() {
      return method.getParameterAnnotations();
    }

    @Override
    public final boolean isVarArgs() {
      return method.isVarArgs();
    }

    /**
     * Returns whether the specified member can be overridden by subclasses.
     */
    @Override
    public final boolean isOverridable() {
      return !(isFinal() || isPrivate() || isStatic()
          || Modifier.isFinal(getDeclaringClass().getModifiers()));
    }

    @Override
    public Type[] getGenericParameterTypes() {
      return method.getGenericParameterTypes();
    }
  }

  public static class ConstructorInvokable<T> extends Invokable<T, T> {
    public final Constructor<?> constructor;

    public ConstructorInvokable(Constructor<?> constructor) {
      super(constructor);
      this.constructor = constructor;
    }

    // Whether the constructor takes an implicit instance of the enclosing class.
    private boolean needsOuterInstance() {
      Class<?> declaringClass = constructor.getDeclaringClass();
      if (declaringClass.getEnclosingConstructor() != null) {
        return true;
      }
      Method enclosingMethod = declaringClass.getEnclosingMethod();
      if (enclosingMethod != null) {
        return !Modifier.isStatic(enclosingMethod.getModifiers());
      } else {
        return declaringClass.getEnclosingClass() != null
            && !Modifier.isStatic(declaringClass.getModifiers());
      }
    }

    @Override
    public final Object invokeInternal(@NullableDecl Object receiver, Object[] args)
        throws InvocationTargetException, IllegalAccessException {
      try {
        return constructor.newInstance(args);
      } catch (InstantiationException e) {
        throw new RuntimeException(constructor + " failed.", e);
      }
    }

    @Override
    public final TypeVariable<?>[] getTypeParameters() {
      TypeVariable<?>[] declaredByClass = getDeclaringClass().getTypeParameters();
      TypeVariable<?>[] declaredByConstructor = constructor.getTypeParameters();
      TypeVariable<?>[] result =
          new TypeVariable<?>[declaredByClass.length + declaredByConstructor.length];
      System.arraycopy(declaredByClass, 0, result, 0, declaredByClass.length);
      System.arraycopy(
          declaredByConstructor, 0, result, declaredByClass.length, declaredByConstructor.length);
      return result;
    }

    @Override
    public Type getGenericReturnType() {
      Class<?> declaringClass = getDeclaringClass();
      TypeVariable<?>[] typeParams = declaringClass.getTypeParameters();
      if (typeParams.length > 0) {
        return com.google.gson.reflect.TypeToken.getParameterized(declaringClass, typeParams).getType();
      } else {
        return declaringClass;
      }
    }

    @Override
    public Type[] getGenericExceptionTypes() {
      return constructor.getGenericExceptionTypes();
    }

    @Override
    public Type[] getGenericParameterTypes() {
      Type[] types = constructor.getGenericParameterTypes();
      if (types.length > 0 && needsOuterInstance()) {
        Class<?>[] rawParamTypes = constructor.getParameterTypes();
        if (types.length == rawParamTypes.length && rawParamTypes[0] == getDeclaringClass().getEnclosingClass()) {
          // first parameter is the outer class, hide it
          Type[] result = new Type[types.length - 1];
          System.arraycopy(types, 1, result, 0, result.length);
          return result;
        }
      }
      return types;
    }

    @Override
    public final Annotation[][] getParameterAnnotations() {
      return constructor.getParameterAnnotations();
    }

    @Override
    public final boolean isVarArgs() {
      return constructor.isVarArgs();
    }

    /**
     * Constructors can never be overridden.
     */
    @Override
    public final boolean isOverridable() {
      return false;
    }
  }
}
