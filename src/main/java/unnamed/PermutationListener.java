/*
 * Callback interface with one method taking a ClientConfig and one taking nothing.
 */
package unnamed;

/**
 * 回调接口。
 */
public interface PermutationListener {

    void onResult(ClientConfig config);

    void onFinished();
}
