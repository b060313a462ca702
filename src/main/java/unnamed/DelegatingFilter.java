package unnamed;

import org.json.JSONObject;

public class DelegatingFilter implements JsonFilter {
    private final JsonFilter delegate;

    public DelegatingFilter(JsonFilter jsonFilter) {
        this.delegate = jsonFilter;
    }

    @Override // unnamed.JsonFilter
    public boolean shouldBlock(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        JsonFilter jsonFilter = this.delegate;
        boolean z = jsonFilter != null && jsonFilter.shouldBlock(str, jSONObject);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139792L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return z;
    }
}
