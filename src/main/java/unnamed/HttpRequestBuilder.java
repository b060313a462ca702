/*
 * Builds Volley string requests that go on a shared request queue. createRequest creates a
 * ListenerStringRequest with method 0, which is GET in Volley, aimed at the builder's url. Its
 * success and error callbacks go through private handlers. When AppLogger2 is enabled, the
 * handlers log the method, url, params and either the response or the error message. Then they
 * forward to the listeners held by the base builder, if those are set. Builder.build() refuses a
 * builder with no url.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

final public class HttpRequestBuilder extends AbstractRequestBuilder<HttpRequestBuilder, String> {

    public HttpRequestBuilder(AbstractRequestBuilder.ApiRequestBuilder<HttpRequestBuilder, String> builder) {
        super(builder);
    }

    /**
     * Returns a Builder bound to the shared queue from HttpClientProvider for this context.
     */
    public static AbstractRequestBuilder.ApiRequestBuilder<HttpRequestBuilder, String> create(Context context) {
        long startTime = System.currentTimeMillis();

        Builder builder = new Builder(context, HttpClientProvider.getSharedQueue(context));

        // The method's elapsed time is compared with a fixed threshold and printed only when it is
        // larger; every method here ends with the same check.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * The url argument is used only in the log lines; the request itself targets this.url. The
     * lambdas keep a reference to this instance until Volley calls one of them.
     */
    @Override
    public Request<?> createRequest(String url, JSONObject logData) {
        long startTime = System.currentTimeMillis();

        Response.Listener<String> successCallback = response -> logSuccessResponse(url, response);
        Response.ErrorListener errorListener = error -> logErrorResponse(url, error);

        // Method 0 is Volley's GET, so the params are not sent as a request body by this call.
        ListenerStringRequest listenerStringRequest = new ListenerStringRequest(
                0,
                this.url,
                successCallback,
                errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listenerStringRequest;
    }

    /**
     * Logs the failure before forwarding, so the log is written even when no error listener is
     * set.
     */
    private void logErrorResponse(String url, VolleyError error) {

        long startTime = System.currentTimeMillis();

        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // A null params or null error writes an empty string into the log instead of failing.
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The listener is read into a local before the null check and the call.
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors the error handler, but logs the raw response body and calls the success listener.
     */
    private void logSuccessResponse(String url, String rawResponseString) {
        long startTime = System.currentTimeMillis();

        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // A null response is logged as an empty string, but it is still passed on to the
            // listener unchanged.
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (rawResponseString != null ? rawResponseString : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Response.Listener<String> successListener = this.successListener;
        if (successListener != null) {
            successListener.onResponse(rawResponseString);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concrete builder that ties the base request builder to HttpRequestBuilder.
     */
    public static class Builder extends AbstractRequestBuilder.ApiRequestBuilder<HttpRequestBuilder, String> {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Fails fast when no url was set, because createRequest needs this.url as the request
         * target.
         */
        public HttpRequestBuilder buildStringRequest() {

            long startTime = System.currentTimeMillis();

            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw exception;
            } else {
                // The new object takes its settings from this builder through the base
                // constructor.
                HttpRequestBuilder requestBuilder = new HttpRequestBuilder(this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return requestBuilder;
            }
        }

        /**
         * Delegates to buildStringRequest, so it fails on a missing url in the same way.
         */
        @Override
        public HttpRequestBuilder build() {

            long startTime = System.currentTimeMillis();

            HttpRequestBuilder requestBuilder = this.buildStringRequest();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return requestBuilder;
        }
    }
}
