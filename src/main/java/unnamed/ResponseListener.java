/*
 * Callback that receives a loaded GameAdConfig on success or an error string on failure.
 */
package unnamed;

/**
 * @desc 游戏配置返回结果
 */
public interface ResponseListener {
    void onResult(GameAdConfig gameAdConfig);
    void onFailure(String error);
}
