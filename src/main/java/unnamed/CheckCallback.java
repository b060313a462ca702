/*
 * One method; implementations act on the CheckResult2 they receive.
 */
package unnamed;

/**
 * Receives the result of a remote config check (ConfigManager.requestConfig).
 */
public interface CheckCallback {
    void onResult(CheckResult2 result);
}
