/*
 * Holds the web page host handed to the JS bridge; the host is fixed at construction.
 */
package unnamed;

/**
 * 交给 JS 桥的网页容器
 */
public class JsBridgeContext {
    private final WebPageHost host;

    public JsBridgeContext(WebPageHost host) {
        this.host = host;
    }

    public WebPageHost getHost() {
        return host;
    }
}
