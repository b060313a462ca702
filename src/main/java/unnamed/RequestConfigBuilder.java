/*
 * Holds the four settings in package-private fields that RequestConfig's constructor reads
 * directly, with setters that return the builder for chaining. build copies the current values, so
 * later setter calls do not change a config already built.
 */
package unnamed;

/**
 * {@link RequestConfig} 的构建器
 */
public class RequestConfigBuilder {
    boolean secure = true;
    int retryCount = 2;
    int timeout;
    String baseUrl = "";

    public RequestConfigBuilder setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public RequestConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public RequestConfigBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestConfigBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
