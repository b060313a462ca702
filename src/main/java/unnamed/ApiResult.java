/*
 * Immutable, Optional-like wrapper in which a null value is the empty state. Every empty result
 * shares one instance.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A value that may be absent. */
public final class ApiResult<T> {
    private static final ApiResult<?> EMPTY = new ApiResult<>(null);

    private final T value;

    private ApiResult(T value) {
        this.value = value;
    }

    /**
     * The unchecked cast is sound because EMPTY holds no value of any type.
     */
    @SuppressWarnings("unchecked")
    public static <T> ApiResult<T> empty() {
        return (ApiResult<T>) EMPTY;
    }

    public static <T> ApiResult<T> of(T value) {
        return new ApiResult<>(Checks.requireNonNull(value));
    }

    /**
     * Use this instead of of when the value can be null.
     */
    public static <T> ApiResult<T> ofNullable(T value) {
        return value == null ? ApiResult.<T>empty() : of(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws NoSuchElementException when empty; check isPresent first or use orElse.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
