/*
 * Runnable created by StatusCallback. When run, it passes the callback's ConfigManager and
 * CheckResult2, together with the success flag captured at construction, to
 * ConfigManager.applyResponseFor.
 */
package unnamed;

public class DeferredRefreshTask implements Runnable {
    public final StatusCallback owner;
    public final boolean success;

    public DeferredRefreshTask(StatusCallback callback, boolean success) {
        owner = callback;
        this.success = success;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        StatusCallback callback = owner;
        ConfigManager.applyResponseFor(callback.configManager, callback.result, success);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
