package unnamed;

/**
 * 通用回调接口
 * 不带异常的消费型函数式接口
 *
 * @param <T> 参数类型
 */
public interface Callback3<T> {
    void accept(T t);
}
