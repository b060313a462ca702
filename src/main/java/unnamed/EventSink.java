/*
 * Takes in events, each as a type plus JSON properties, and flushes its buffer.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {

    void addEvent(String eventType, JSONObject eventProperties);

    /**
     * 刷新buffer
     */
    void flush();
}
