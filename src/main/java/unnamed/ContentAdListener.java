/*
 * onSuccess carries the parsed response; onFail carries a code and a message.
 */
package unnamed;

/** Result of a meteor bid request (AdLoadProvider.loadWithCallback). */
public interface ContentAdListener {
    void onSuccess(ApiResponse response);

    void onFail(int code, String message);
}
