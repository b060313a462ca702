/*
 * Built by ResponseHandler when a result interceptor is present: it receives the interceptor's
 * boolean verdict and records it on the shared ApiResponse2. It then hands a DeferredUpdateTask to
 * ThreadUtils3.postToMainThread, which applies that response through the handler's ConfigManager.
 */
package unnamed;

public class ConfigCallback implements AdLoaderConfig.ResultCallback {
    public final ResponseHandler handler;
    public final ApiResponse2 response;

    public ConfigCallback(ResponseHandler handler, ApiResponse2 config) {
        this.handler = handler;
        this.response = config;
    }

    @Override
    public void onResult(boolean success) {
        long startTime = System.currentTimeMillis();
        // The flag is set on the response before posting, so the object already carries the
        // verdict whenever the deferred task applies it.
        response.success = success;
        ThreadUtils3.postToMainThread(new DeferredUpdateTask(this, success));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
