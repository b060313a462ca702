/*
 * Wraps another JsonFilter and forwards every shouldBlock query to it unchanged.
 */
package unnamed;

import org.json.JSONObject;

public class DelegatingFilter implements JsonFilter {
    private final JsonFilter delegate;

    public DelegatingFilter(JsonFilter jsonFilter) {
        this.delegate = jsonFilter;
    }

    @Override // unnamed.JsonFilter
    public boolean shouldBlock(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        JsonFilter jsonFilter = this.delegate;
        // The null check comes first, so a wrapper built with a null delegate answers false (do
        // not block) for every event. Otherwise the delegate's answer is returned as is.
        boolean blocked = jsonFilter != null && jsonFilter.shouldBlock(eventName, eventData);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139792L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return blocked;
    }
}
