/*
 * Single-method callback that is handed each changed value of type T.
 */
package unnamed;

/**
 * 数据变化监听
 */
public interface AdListener3<T> {
    void onChanged(T value);
}
