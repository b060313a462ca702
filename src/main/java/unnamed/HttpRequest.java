/*
 * Mutable request description: setKey stores the URL and returns this for chaining, and the method
 * is always GET. params and headers are live maps, never null, that callers fill in place.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The update check request: its URL (set as the key), method, parameters and headers. */
public class HttpRequest {
    private String url;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public HttpRequest setKey(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return "GET";
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
