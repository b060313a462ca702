/*
 * One filter that decides from an event's name and data whether to block it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 事件过滤链的一环
 */
public interface JsonFilter {
    boolean shouldBlock(String eventName, JSONObject eventData);
}
