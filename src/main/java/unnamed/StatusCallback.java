/*
 * Counterpart of ConfigCallback for a CheckResult2. It stores the boolean result on the shared
 * result object, then posts a DeferredRefreshTask that passes it to
 * ConfigManager.applyResponseFor.
 */
package unnamed;

public class StatusCallback implements AdLoaderConfig.ResultCallback {
    public final ConfigManager configManager;
    public final CheckResult2 result;

    public StatusCallback(ConfigManager configManager, CheckResult2 result) {
        this.configManager = configManager;
        this.result = result;
    }

    @Override
    public void onResult(boolean success) {
        long startTime = System.currentTimeMillis();
        // The flag is written before posting, so the result object holds it by the time the task
        // runs.
        result.success = success;
        ThreadUtils3.postToMainThread(new DeferredRefreshTask(this, success));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139219L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
