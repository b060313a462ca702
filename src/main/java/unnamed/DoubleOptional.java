/*
 * Holds either one double or nothing, with an immutable present flag, and offers optional-style
 * operations on it. Every empty instance from empty, ofNullable(null) or mapToDouble is the shared
 * EMPTY, while of always builds a new present instance. The transforming operations check present
 * first and return an empty result of their target type without touching the mapper, so a null
 * mapper is accepted on an empty instance.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DoubleOptional {
    /**
     * Shared empty instance; the no-argument constructor is used only to build it.
     */
    private static final DoubleOptional EMPTY = new DoubleOptional();
    private final boolean present;
    private final double value;

    private DoubleOptional() {
        this.present = false;
        // The 0.0 is never handed out, since every read of value checks present first.
        this.value = 0.0D;
    }

    public static DoubleOptional of(double value) {
        return new DoubleOptional(value);
    }

    public static DoubleOptional empty() {
        return EMPTY;
    }

    /**
     * A null box maps to EMPTY; a non-null one is unboxed into a present instance.
     */
    public static DoubleOptional ofNullable(Double value) {
        return value == null ? EMPTY : new DoubleOptional(value);
    }

    public boolean isPresent() {
        return this.present;
    }

    public void ifPresent(ProgressCallback action) {
        if (this.present) {
            action.onProgress(this.value);
        }

    }

    /**
     * Same as getOrThrow: throws NoSuchElementException when empty.
     */
    public double getAsDouble() {
        return this.getOrThrow();
    }

    public <U> ApiResult<U> map(DoubleFunction<U> mapper) {
        if (!this.isPresent()) {
            return ApiResult.empty();
        } else {
            Checks.requireNonNull(mapper);
            return ApiResult.of(mapper.apply(this.value));
        }
    }

    public DoubleSequence toSequence() {
        if (!this.isPresent()) {
            return DoubleSequence.empty();
        } else {
            return DoubleSequence.of(this.value);
        }
    }

    public void ifPresentOrElse(ProgressCallback action, java.lang.Runnable emptyAction) {
        if (this.present) {
            action.onProgress(this.value);
        } else {
            emptyAction.run();
        }

    }

    public DoubleOptional peek(ProgressCallback action) {
        this.ifPresent(action);
        return this;
    }

    public OptionalLong flatMap(DoubleFlatMapper mapper) {
        if (!this.isPresent()) {
            return OptionalLong.empty();
        } else {
            Checks.requireNonNull(mapper);
            return OptionalLong.of(mapper.apply(this.value));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DoubleOptional)) {
            return false;
        } else {
            unnamed.DoubleOptional other = (unnamed.DoubleOptional) o;
            // Two present values are compared with Double.compare, so NaN equals NaN and 0.0
            // differs from -0.0; otherwise instances are equal only when both are empty.
            return this.present && other.present ? Double.compare(this.value, other.value) == 0 : this.present == other.present;
        }
    }

    @Override
    public int hashCode() {
        // Every empty instance hashes to 0, matching equals, which treats all empty instances
        // alike.
        return this.present ? Checks.hashCodeOf(this.value) : 0;
    }

    public DoubleOptional or(Supplier<DoubleOptional> supplier) {
        // A present value short-circuits without calling the supplier; only when empty is the
        // supplier's result returned, and that result must not be null.
        if (this.isPresent()) {
            return this;
        } else {
            Checks.requireNonNull(supplier);
            return Checks.requireNonNull(supplier.get());
        }
    }

    public DoubleOptional mapToDouble(unnamed.DoubleMapper3 mapper) {
        if (!this.isPresent()) {
            return empty();
        } else {
            Checks.requireNonNull(mapper);
            return of(mapper.applyAsDouble(this.value));
        }
    }

    public double getOrThrow() {
        if (!this.present) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    public <R> R transform(Mapper2<unnamed.DoubleOptional, R> function) {
        Checks.requireNonNull(function);
        return function.apply(this);
    }

    public <X extends Throwable> double orElseThrow(Supplier<X> exceptionSupplier) throws X {
        if (!this.present) {
            // The supplier is called only when empty, and the exception it returns is thrown.
            throw exceptionSupplier.get();
        } else {
            return this.value;
        }
    }

    public DoubleOptional filter(DoublePredicate predicate) {
        return this.filterValue(DoublePredicate.Utils.negated(predicate));
    }

    /**
     * Runs the action only when empty and returns this either way, so it can sit in a call chain.
     */
    public DoubleOptional ifEmpty(java.lang.Runnable action) {
        if (!this.isPresent()) {
            action.run();
        }

        return this;
    }

    public DoubleOptional filterValue(DoublePredicate predicate) {
        if (!this.isPresent()) {
            return this;
        } else {
            // A present value is kept when the predicate accepts it; otherwise EMPTY is returned.
            return predicate.test(this.value) ? this : empty();
        }
    }

    public double orElse(double other) {
        return this.present ? this.value : other;
    }

    public OptionalLong flatMapToLong(unnamed.DoubleToLongMapper mapper) {
        if (!this.isPresent()) {
            return OptionalLong.empty();
        } else {
            Checks.requireNonNull(mapper);
            return OptionalLong.of(mapper.applyAsLong(this.value));
        }
    }

    public double orElseGet(DoubleSupplier other) {
        // The supplier is evaluated only in the empty case.
        return this.present ? this.value : other.getAsDouble();
    }

    public boolean isEmpty() {
        return !this.present;
    }

    @Override
    public String toString() {
        // %s prints the value through String.valueOf, so 1.5 appears as OptionalDouble[1.5].
        return this.present ? String.format("OptionalDouble[%s]", this.value) : "OptionalDouble.empty";
    }

    /**
     * Used for every present instance.
     */
    private DoubleOptional(double value) {
        this.present = true;
        this.value = value;
    }
}
