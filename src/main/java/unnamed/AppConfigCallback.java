/*
 * Receives the parsed config on success, or a message on failure.
 */
package unnamed;

/**
 * Result of the app config request (ConfigManager2.fetchAppConfig).
 */
public interface AppConfigCallback {
    void onSuccess(UserInfo3 config);

    void onFailure(String message);
}
