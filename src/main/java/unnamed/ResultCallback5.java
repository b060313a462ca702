package unnamed;

/**
 *@description: 结果回调
 */
public interface ResultCallback5 {

    /**
     * 回调结果
     */
    void onResult(ErrorInfo failedInfo);
}
