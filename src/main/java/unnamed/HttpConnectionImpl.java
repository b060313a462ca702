/*
 * Wraps one java.net.URLConnection opened from a URL and exposes it through the HttpConnection
 * interface. The constructor applies an optional proxy and timeouts from ConnectionOptions and
 * stops HTTP connections from following redirects, so callers see 3xx codes and Location headers
 * themselves. Calls that only make sense for HTTP, such as the response code and request method,
 * act only when the connection is an HttpURLConnection and otherwise return 0 or false. Headers
 * and the method must be set before execute() or getInputStream() connects, because URLConnection
 * refuses request changes once connected. ConnectionFactory keeps one options object and builds a
 * new wrapper for each URL.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnectionImpl implements HttpConnection {
    /**
     * Created once in the constructor and never replaced; it is public, so callers can reach the
     * raw connection directly.
     */
    public URLConnection connection;

    /**
     * new URL throws MalformedURLException, an IOException, for a bad string before any connection
     * is opened.
     */
    public HttpConnectionImpl(String url, ConnectionOptions options) throws IOException {
        this(new URL(url), options);
    }

    public HttpConnectionImpl(String url) throws IOException {
        // Null options mean no proxy and the JDK default timeouts, but redirects are still turned
        // off.
        this(url, null);
    }

    public HttpConnectionImpl(URL url, ConnectionOptions options) throws IOException {
        // A null options object and a null proxy both lead to openConnection() with no argument,
        // which uses the JDK's default proxy handling.
        if (options == null || ConnectionOptions.getProxy(options) == null) {
            connection = url.openConnection();
        } else {
            connection = url.openConnection(ConnectionOptions.getProxy(options));
        }
        // Only HTTP(S) connections have this setting, so other schemes are left as they are.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
        if (options != null) {
            // Timeouts are Integer so that null means the JDK default is kept; setReadTimeout
            // throws IllegalArgumentException for negatives, and 0 means wait without limit.
            if (ConnectionOptions.getReadTimeout(options) != null) {
                connection.setReadTimeout(ConnectionOptions.getReadTimeout(options));
            }
            if (ConnectionOptions.getConnectTimeout(options) != null) {
                connection.setConnectTimeout(ConnectionOptions.getConnectTimeout(options));
            }
        }
    }

    @Override
    public void disconnect() {
        // Closes the response stream instead of disconnecting the connection.
        try {
            // If the connection is not open yet, getInputStream opens it first; any IOException is
            // dropped.
            connection.getInputStream().close();
        } catch (IOException ignore) {
        }
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public void addHeader(String hnv, String val) {
        // addRequestProperty appends rather than replaces, so a header name added twice keeps both
        // values.
        connection.addRequestProperty(hnv, val);
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        // 0 marks a non-HTTP connection, while HttpURLConnection itself returns -1 when the reply
        // is not valid HTTP.
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            return 0;
        }
    }

    @Override
    public String getResponseHeaderField(String field) {
        return connection.getHeaderField(field);
    }

    @Override
    public boolean setRequestMethod2(String method) throws ProtocolException {
        // True means the method was applied; ProtocolException comes from HttpURLConnection for an
        // unknown method or one set after connecting.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }
        return false;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public boolean setContentLength(String method, long name) {
        return false;
    }

    public static class ConnectionFactory implements FileDownloadPathUtil.StreamOpener {
        private final ConnectionOptions options;

        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(ConnectionOptions options) {
            this.options = options;
        }

        /**
         * Each call opens a new connection, and all of them share the same options instance.
         */
        public HttpConnection open(URL url) throws IOException {
            return new HttpConnectionImpl(url, options);
        }

        @Override
        public HttpConnection openStream(String url) throws IOException {
            return new HttpConnectionImpl(url, options);
        }
    }

    /**
     * Fluent setters return this for chaining, for example new
     * ConnectionOptions().setConnectTimeout(5000).setReadTimeout(10000), which leaves proxy null
     * so no proxy is used. The static getters take the instance as an argument and need it to be
     * non-null.
     */
    public static class ConnectionOptions {
        private Integer readTimeout;
        private Proxy proxy;
        private Integer connectTimeout;

        public static Integer getReadTimeout(ConnectionOptions options) {
            return options.readTimeout;
        }

        public static Proxy getProxy(ConnectionOptions options) {
            return options.proxy;
        }

        public static Integer getConnectTimeout(ConnectionOptions options) {
            return options.connectTimeout;
        }

        public ConnectionOptions setConnectTimeout(int connectTimeoutMillis) {
            this.connectTimeout = connectTimeoutMillis;
            return this;
        }

        public ConnectionOptions setReadTimeout(int readTimeoutMillis) {
            this.readTimeout = readTimeoutMillis;
            return this;
        }

        public ConnectionOptions setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }
    }
}
