/*
 * Callback contract for recording ad events, deciding on an event with an int result, and logging
 * messages keyed by event.
 */
package unnamed;

/**
 * 广告事件的记录与过滤
 */
public interface EventReporter3 {
    void recordEvent(String value, String key, String eventKey, int eventCode, String providerSdkError);

    int checkEvent(String key, String eventKey, String value, boolean platformError, boolean pressedBackKey);

    void logMessage(String value, String key, String eventKey);
}
