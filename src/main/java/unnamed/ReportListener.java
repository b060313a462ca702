/*
 * Receives string messages, events, an int count and a completion signal.
 */
package unnamed;

public interface ReportListener {
    void onMessage(String message);

    void onEvent(String message);

    void onCount(int count);

    void onComplete();
}
