/*
 * Callback that receives an ApiResponse2 through onEvent when a load reports back.
 */
package unnamed;

public interface LoadListener {
    void onEvent(ApiResponse2 response);
}
