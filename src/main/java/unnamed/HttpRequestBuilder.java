package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

final public class HttpRequestBuilder extends AbstractRequestBuilder<HttpRequestBuilder, String> {

    public HttpRequestBuilder(AbstractRequestBuilder.Builder<HttpRequestBuilder, String> builder) {
        super(builder);
    }

    public static AbstractRequestBuilder.Builder<HttpRequestBuilder, String> create(Context context) {
        long startTime = System.currentTimeMillis();

        Builder builder = new Builder(context, RequestQueueProvider.getRequestQueue(context));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    @Override
    public Request<?> createRequest(String url, JSONObject logData) {
        long startTime = System.currentTimeMillis();

        Callbacks2.SuccessCallback<String> successCallback = response -> logSuccessResponse(url, response);
        Callbacks2.ErrorCallback errorListener = error -> logErrorResponse(url, error);

        ListenerStringRequest listenerStringRequest = new ListenerStringRequest(
                0,
                requestUrl,
                successCallback,
                errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listenerStringRequest;
    }

    private void logErrorResponse(String url, VolleyError error) {

        long startTime = System.currentTimeMillis();

        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? requestBody.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Callbacks2.ErrorCallback errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logSuccessResponse(String url, String rawResponseString) {
        long startTime = System.currentTimeMillis();

        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody != null ? requestBody.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (rawResponseString != null ? rawResponseString : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Callbacks2.SuccessCallback<String> successListener = this.successListener;
        if (successListener != null) {
            successListener.onResponse(rawResponseString);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class Builder extends AbstractRequestBuilder.Builder {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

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
                HttpRequestBuilder requestBuilder = new HttpRequestBuilder(this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return requestBuilder;
            }
        }

        @Override
        public AbstractRequestBuilder build() {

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
