/*
 * Executes Volley requests with OkHttp. Each call derives a client that uses the request's
 * timeout, copies the URL, headers, method and body into an OkHttp request, and runs it
 * synchronously. The response's code, headers and body stream are then turned into Volley's
 * HttpResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley 的网络层，请求经 OkHttp 发出
 */
public class OkHttpStack extends BaseHttpStack {
    /** 按 Volley 的 Request.Method 取值排列 */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder keeps the shared client's pools and settings; only the connect, read and
        // write timeouts change, all set to the request's timeout.
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // addHeader appends rather than replaces, so a name present in both maps is sent twice.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        // Method -1 (deprecated GET-or-POST) is chosen by whether there is a body; any other code
        // indexes METHODS, so 2 gives "PUT".
        String method = request.getMethod() == Request.Method.DEPRECATED_GET_OR_POST
                ? (body == null ? "GET" : "POST") : METHODS[request.getMethod()];
        boolean withBody = !method.equals("GET") && !method.equals("HEAD") && !method.equals("TRACE");
        // OkHttp rejects these methods without a body, so an absent body becomes empty; GET, HEAD
        // and TRACE never get one.
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
            body = new byte[0];
        }
        builder.method(method, withBody && body != null
                ? RequestBody.create(MediaType.parse(request.getBodyContentType()), body) : null);
        Response response = timed.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<>();
        Headers okHeaders = response.headers();
        for (int i = 0; i < okHeaders.size(); i++) {
            headers.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            // With no body, only the code and headers are returned; otherwise Volley reads the
            // live stream, with a length of -1 when OkHttp does not know it.
            return new HttpResponse(response.code(), headers);
        }
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
    }

}
