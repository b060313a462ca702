/*
 * Single-method interface, so any lambda returning T can serve as one.
 */
package unnamed;

/**
 * 延迟取值：ValueSet 读到它时才调用 {@link #get()} 取出真正的值
 */
public interface ValueGetter<T> {
    T get();
}
