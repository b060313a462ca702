/*
 * Generic over the success result type T; a failure carries only a message.
 */
package unnamed;

/**
 * 一次异步请求的结果：成功时的数据或失败原因
 */
public interface BidCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
