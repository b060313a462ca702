/*
 * Immutable holder for an int that may be absent, with the presence flag and the value fixed at
 * construction. The factories share one empty instance. The transforming methods check presence
 * first and call the given function only when a value exists; otherwise they return an empty
 * result of the matching type (ApiResult, DoubleOptional, OptionalLong or IntStream).
 */
package unnamed;

import java.util.NoSuchElementException;

public final class OptionalInt {

  /**
   * Returned by empty() and by ofNullable(null); the private no-argument constructor is called
   * only here, so every empty instance is this one.
   */
  private static final OptionalInt EMPTY = new OptionalInt();
  private final boolean present;
  private final int value;

  /**
   * 不包含任何值的空实例。
   */
  private OptionalInt() {
    this.present = false;
    this.value = 0;
  }

  /**
   * 产生一个包含提供值的实例。
   */
  public static OptionalInt of(int value) {
    return new OptionalInt(value);
  }

  /**
   * 产生一个不包含值的 OptionalInt。
   */
  public static OptionalInt empty() {
    return EMPTY;
  }

  public static OptionalInt ofNullable(Integer val) {
    // A null Integer maps to the shared empty instance; any other value is unboxed into a present
    // value.
    return val == null ? EMPTY : new OptionalInt(val);
  }

  /**
   * 如果存在值，返回 {@code true} 否则返回 {@code false}。
   */
  public boolean isPresent() {
    return present;
  }

  /**
   * 如果为空，返回 {@code true} 否则返回 {@code false}。
   */
  public boolean isEmpty() {
    return !present;
  }

  /**
   * 如果存在值则执行消费者，否则执行 emptyAction。
   */
  public void ifPresentOrElse(ProgressCallback2 action, Runnable emptyAction) {
    if (present) {
      action.accept(value);
    } else {
      emptyAction.run();
    }
  }

  /**
   * 如果存在值则执行消费者。
   */
  public void ifPresent(ProgressCallback2 action) {
    if (present) {
      action.accept(value);
    }
  }

  /**
   * 如果存在值且满足谓词，返回自身，否则返回一个空的 OptionalInt。
   */
  public OptionalInt filter(IntCondition predicate) {
    if (!isPresent()) {
      return this;
    } else {
      // A failing predicate yields the shared empty instance, while a passing one returns this
      // same object rather than a new one.
      return predicate.test(value) ? this : empty();
    }
  }

  /**
   * 如果有值，返回通过应用提供的映射将其变换的结果，否则返回一个空结果。
   */
  public <U> ApiResult<U> map(Mapper<U> mapper) {
    if (!isPresent()) {
      return ApiResult.empty();
    } else {
      return ApiResult.ofNullable(mapper.apply(value));
    }
  }

  /**
   * 如果存在值，返回用当前值应用提供的映射函数得到的 OptionalInt，否则返回一个空 OptionalInt。
   */
  public OptionalInt mapToInt(IndexMapper mapper) {
    if (!isPresent()) {
      return empty();
    } else {
      return of(mapper.applyAsInt(value));
    }
  }

  /**
   * 如果存在值，返回用当前值应用提供的映射函数得到的 DoubleOptional，否则返回一个空 DoubleOptional。
   */
  public DoubleOptional mapToDouble(ValueMapper mapper) {
    if (!isPresent()) {
      return DoubleOptional.empty();
    } else {
      return DoubleOptional.of(mapper.applyAsDouble(value));
    }
  }

  /**
   * 如果存在值，返回用当前值应用提供的映射函数得到的 OptionalObject，否则返回一个空 OptionalObject。
   */
  public OptionalLong mapToLong(IntToLongMapper mapper) {
    // The result type is OptionalLong: the mapper's long output is wrapped by OptionalLong.of, or
    // OptionalLong.empty() is returned when no value is present.
    if (!isPresent()) {
      return OptionalLong.empty();
    } else {
      return OptionalLong.of(mapper.applyAsLong(value));
    }
  }

  /**
   * 将当前实例传给提供的函数并返回其结果。
   */
  public <R> R transform(Mapper2<OptionalInt, R> function) {
    Checks.requireNonNull(function);
    return function.apply(this);
  }

  /**
   * 如果有值则返回该值，否则返回 other。
   */
  public int orElse(int other) {
    return present ? value : other;
  }

  /**
   * 如果存在值，返回值，否则返回由 supplier 生成的 int。
   */
  public int orElseGet(IntValueSupplier supplier) {
    return present ? value : supplier.getAsInt();
  }

  /**
   * 如果存在值，返回值，否则抛出提供的异常。
   *
   * @throws X 当不存在值时抛出提供的异常。
   */
  public <X extends Throwable> int orElseThrow(Supplier<X> exceptionSupplier) throws X {
    if (!present) {
      throw exceptionSupplier.get();
    }
    return value;
  }

  /**
   * 如果存在值，返回自身，否则返回由 supplier 产生的实例。
   */
  public OptionalInt or(Supplier<OptionalInt> supplier) {
    if (isPresent()) {
      return this;
    } else {
      // The supplier is consulted only when no value is present; both the supplier and what it
      // returns go through Checks.requireNonNull before being returned.
      Checks.requireNonNull(supplier);
      return Checks.requireNonNull(supplier.get());
    }
  }

  /**
   * 如果存在值则返回值，否则抛出 NoSuchElementException。
   */
  public int getAsInt() {
    return get();
  }

  /**
   * 如果存在值则返回值，否则抛出 NoSuchElementException。
   *
   * @throws NoSuchElementException 当 {@code isPresent()} 为 {@code false}。
   */
  public int get() {
    if (!present) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }

  /**
   * 如果存在值则执行消费者，返回自身。
   */
  public OptionalInt peek(ProgressCallback2 action) {
    ifPresent(action);
    return this;
  }

  /**
   * 与 filter 相反：如果存在值且不满足谓词，返回自身，否则返回一个空的 OptionalInt。
   */
  public OptionalInt filterNot(IntCondition predicate) {
    // The predicate is negated and passed to filter, so a present value is kept only when the
    // original predicate returns false; with x > 0, for example, 5 becomes empty and -5 stays.
    return filter(IntCondition.Util.negate(predicate));
  }

  /**
   * 如果不存在值则执行 runnable，返回自身。
   */
  public OptionalInt ifEmpty(Runnable runnable) {
    if (!isPresent()) {
      runnable.run();
    }
    return this;
  }

  /**
   * 比较两个实例，如果它们都有相同的值，或者都为空，返回 {@code true}。
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (!(obj instanceof OptionalInt))
      return false;

    OptionalInt that = (OptionalInt) obj;
    // Two present instances compare by value; otherwise they are equal only when both are empty,
    // so the zero stored in the empty state never decides equality.
    if (present && that.present) {
      return value == that.value;
    } else {
      return present == that.present;
    }
  }

  /**
   * 如果有值，返回该值作为哈希码，否则返回 0。
   */
  @Override
  public int hashCode() {
    // Empty and a present 0 both hash to 0. This is allowed, since equal instances still share a
    // hash code.
    return present ? value : 0;
  }

  /**
   * 如果有值，返回包含该值的描述字符串，否则返回 "OptionalInt.empty"。
   */
  @Override
  public String toString() {
    // For example, of(7) prints OptionalInt[7], and any empty instance prints OptionalInt.empty.
    return present ? String.format("OptionalInt[%s]", value) : "OptionalInt.empty";
  }

  /**
   * 如果有值，返回只包含该值的 IntStream，否则返回一个空 IntStream。
   */
  public IntStream asOptional() {
    if (!isPresent()) {
      return IntStream.empty();
    } else {
      return IntStream.of(value);
    }
  }

  private OptionalInt(int value) {
    this.present = true;
    this.value = value;
  }

}
