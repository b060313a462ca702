/*
 * Runs HTTP requests over HttpURLConnection and returns the response body as text. execute calls
 * openConnection2, which sends GET requests with the parameters in the query string and every
 * other method as a POST with the parameters as the body. Both paths copy the request headers onto
 * the connection. A status outside 200–299 disconnects and throws HttpException; otherwise the
 * body is read as UTF-8.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

/**
 * HTTP请求
 *
 */

public class HttpRequestClient extends AdLoadTask2 {

    /**
     * 执行请求
     */
    @Override
    public String execute(HttpRequest request) throws Exception {
        HttpURLConnection connection = openConnection2(request);

        // For POST this call sends the already written body and waits for the status line.
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new HttpException(code, connection.getResponseMessage());
        }

        BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), "utf-8"));
        StringBuilder response = new StringBuilder();
        String line;
        // readLine drops line terminators, so a multi-line body comes back joined without
        // newlines.
        while ((line = in.readLine()) != null) {
            response.append(line);
        }

        connection.disconnect();
        return response.toString();
    }

    /**
     * 不支持缓存
     */
    @Override
    public boolean supportsCache() {
        return false;
    }


    /**
     * 构造request
     */
    private HttpURLConnection openConnection2(
            HttpRequest request) throws IOException {
        // The check ignores case, so "get" also counts as GET, while any other method such as
        // "PUT" is sent as POST.
        if (request.getMethod().equalsIgnoreCase(
                "GET")) {
            return openGetConnection(request);
        }
        return openPostConnection(request);
    }

    /**
     * 构造Get方式请求
     */
    private HttpURLConnection openGetConnection(HttpRequest request) throws IOException {
        StringBuilder urlBuilder = new StringBuilder(request.getUrl());

        Map<String, String> params = request.getParams();
        // params is dereferenced here, so the request must supply a map, even an empty one; for an
        // empty map no "?" is added.
        if (params.size() > 0) {
            urlBuilder.append("?").append(buildQuery(params));
        }
        String url = urlBuilder.toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(url)
                .openConnection();
        conn.setDoInput(true);
        conn.setUseCaches(false);
        // Only the connect timeout is set, to 10 seconds; reading the response has no timeout
        // here.
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("GET");
        applyHeaders(request.getHeaders(), conn);
        conn.connect();

        return conn;
    }

    /**
     * 构造get方式Url
     *
     * @param params 键值对map对象
     * @return 拼接后的请求参数
     */
    private String buildQuery(Map<String, String> params) {
        // Example: {a=1, b=2} appends "a=1&b=2&", and the trailing "&" is removed to give
        // "a=1&b=2"; keys and values are written as given, in the map's iteration order.
        if (null == params || params.size() == 0) {
            return "";
        }
        StringBuilder sbUrl = new StringBuilder();
        for (String key : params.keySet()) {
            sbUrl.append(key).append("=").append(params.get(key)).append("&");
        }
        sbUrl.deleteCharAt(sbUrl.length() - 1);
        return sbUrl.toString();
    }

    /**
     * 构造Post方式请求
     */
    private HttpURLConnection openPostConnection(HttpRequest request) throws IOException {
        String url = request.getUrl();
        HttpURLConnection conn = (HttpURLConnection) new URL(url)
                .openConnection();
        // setDoOutput is needed before getOutputStream can be used in createBody.
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("POST");
        applyHeaders(request.getHeaders(), conn);
        // The body is written before execute reads the response code, which is the order
        // HttpURLConnection requires.
        createBody(conn, request);

        return conn;
    }

    /**
     * 构造请求体
     *
     * @param httpURLConnection 链接
     * @param request           请求
     * @throws IOException
     */
    private void createBody(HttpURLConnection httpURLConnection, HttpRequest request) throws IOException {
        // 生成Body串
        String query = buildQuery(request.getParams());
        httpURLConnection.getOutputStream().write(query.getBytes("utf-8"));
    }

    /**
     * 赋请求头
     *
     * @param headers 请求头部内容map
     * @param conn    Http链接
     */
    private void applyHeaders(Map<String, String> headers, HttpURLConnection conn) {
        // headers must be non-null; an empty map adds no request properties.
        for (String name : headers.keySet()) {
            conn.setRequestProperty(name, headers.get(name));
        }
    }

}
