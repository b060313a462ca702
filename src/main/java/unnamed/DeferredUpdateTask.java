/*
 * Runnable created by ConfigCallback. It reaches the ConfigManager through the callback's
 * ResponseHandler and applies the callback's ApiResponse2 with the flag captured at construction.
 */
package unnamed;

public class DeferredUpdateTask implements Runnable {
    public final ConfigCallback owner;
    public final boolean success;

    public DeferredUpdateTask(ConfigCallback callback, boolean success) {
        owner = callback;
        this.success = success;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        ConfigCallback callback = owner;
        // The boolean is boxed here; when ResponseHandler has no interceptor, it calls the same
        // method directly with null in this position.
        ConfigManager.applyRemoteConfigFor(callback.handler.configManager, callback.response, success);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
