/*
 * Sends a protobuf message to a server through Volley and hands the decoded protobuf reply to
 * callers. A caller gets a Builder from newBuilder, which already holds the response prototype.
 * The caller sets the request message, and optionally raw mode, and then calls build, which yields
 * a ProtobufRequest. ProtobufRequest.createRequest turns those settings into a
 * ProtobufVolleyRequest and routes its results back through ProtobufRequest's logging
 * deliverResponse and deliverError. The Volley request sends the serialized message as the body
 * and keeps the reply bytes untouched until delivery. At delivery it unwraps the
 * NetProtobuf.Response envelope, unless raw mode is on, and parses the payload into a new instance
 * of the prototype's type.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the per-call protobuf settings on top of the base builder's method, URL, listeners and
 * retry policy, and copies them into each Volley request it creates.
 */
public class ProtobufRequest<T extends Message> extends AbstractRequestBuilder<ProtobufRequest<T>,T> {
    /**
     * Serialized as the HTTP body; it may be null, in which case the request carries no body.
     */
    private final Message requestMessage;
    /**
     * Used only for its type: each reply is parsed into a fresh builder of this message type, so
     * the prototype's own field values never reach the caller.
     */
    private final T responsePrototype;
    /**
     * When true, the reply body is the message itself instead of a NetProtobuf.Response envelope.
     */
    private boolean raw;
    /**
     * Collects the request message, response prototype and raw flag before build; instances come
     * only from ProtobufRequest.newBuilder, because the constructor is private.
     */
    public static class Builder<T extends Message> extends AbstractRequestBuilder.ApiRequestBuilder<ProtobufRequest<T>, T> {
        private Message requestMessage;
        private T responseMessage;
        /**
         * Defaults to the enveloped format; only enableRaw switches it on.
         */
        private boolean raw = false;


        /**
         * Static read access to the private raw flag, used by the ProtobufRequest constructor when
         * it copies the builder state.
         */
        public static boolean isRaw(Builder builder) {
            long startTime = System.currentTimeMillis();
            boolean raw = builder.raw;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }



        /**
         * Returns the prototype typed as plain Message; the ProtobufRequest constructor casts it
         * back to T.
         */
        public static Message getResponseMessage(Builder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.responseMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        /**
         * Returns the request message as set by setRequestMessage, or null when none was set.
         */
        public static Message getRequestMessage(Builder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        /**
         * Private so that newBuilder is the only entry point, which guarantees the shared request
         * queue and a response prototype are in place.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }
        /**
         * Accepts an untyped Builder and Message and forwards to the typed setter, so the generic
         * type is not checked here; newBuilder passes a matching pair.
         */
        public static Builder applyResponseMessage(Builder builder, Message message) {
            long startTime = System.currentTimeMillis();
            Builder responseMessage = builder.setResponseMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseMessage;
        }
        /**
         * Stores the prototype whose type decides how reply payloads are parsed.
         */
        private Builder<T> setResponseMessage(T responseMessage) {
            long startTime = System.currentTimeMillis();
            this.responseMessage = responseMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * The request type M is independent of the response type T, so any protobuf message can be
         * sent whatever reply type is expected.
         */
        public <M extends Message> Builder<T> setRequestMessage(M requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        @Override
        public ProtobufRequest<T> build() {
            long startTime = System.currentTimeMillis();
            ProtobufRequest<T> buildRequest = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildRequest;
        }
        /**
         * Switches parsing to the bare-message format; it cannot be switched back on the same
         * builder.
         */
        public Builder<T> enableRaw() {
            long startTime = System.currentTimeMillis();
            this.raw = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * Validates the builder and creates the request; build delegates here.
         */
        public ProtobufRequest<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            // A missing params object is replaced with an empty JSONObject, so later code in the
            // base class sees a non-null value.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // A URL is mandatory; building without one throws at once instead of failing later
            // when the request is sent.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            } else {
                // The constructor reads the protobuf fields through the static accessors above, so
                // the builder's state at this moment is what the request keeps.
                ProtobufRequest<T> protobufRequest = new ProtobufRequest<>(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return protobufRequest;
            }
        }
    }
    /**
     * The actual Volley request: the network thread returns the raw bytes, and protobuf decoding
     * and envelope checks happen in deliverResponse.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;
        private final T prototype;
        private final MessageLite message;
        /**
         * Despite its name, this field holds the deviceHeader argument, not the request URL; the
         * URL goes to the Volley superclass.
         */
        private final String url;
        private final Response.Listener<T> listener;
        private final Object lock = new Object();
        private final boolean raw;
        /**
         * The method and URL go to Volley, while the header value, body message, prototype and raw
         * flag stay here for getHeaders, getBody and reply parsing.
         */
        public ProtobufVolleyRequest(int method, String url, String deviceHeader, MessageLite messageLite, T prototype, boolean raw, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.url = deviceHeader;
            this.message = messageLite;
            this.listener = listener;
            this.prototype = prototype;
            this.raw = raw;
        }
        /**
         * Builds a new message of the prototype's type from the bytes and passes it to the
         * listener. An InvalidProtocolBufferException propagates to processResponseBytes, which
         * turns it into a ParseError.
         */
        private void parseBytes(ByteString bytes) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            // With no listener, the bytes are not parsed at all, so a malformed payload raises no
            // error in that case.
            if (this.listener != null) {
                Response.Listener<T> callback;
                synchronized (this.lock) {
                    callback = this.listener;
                }
                // The callback runs outside the lock
                callback.onResponse((T)this.prototype.newBuilderForType().mergeFrom(bytes).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }
        /**
         * When a device header value exists, this returns a new map holding only that single
         * header and replaces whatever the superclass would supply. Otherwise the superclass
         * headers are used unchanged.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // TextUtils.isEmpty treats both null and "" as absent, so an empty header value never
            // gets sent.
            if (!TextUtils.isEmpty(this.url)) {
                HashMap headers = new HashMap();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        /**
         * Runs on Volley's network thread and does no decoding. It wraps the body bytes in a
         * success response together with cache metadata parsed from the HTTP headers.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> success = Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {
                // Any exception while building the response, such as in header parsing, is
                // reported to Volley as a ParseError instead of crashing the network thread.
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }
        /**
         * Volley calls this with the bytes returned by parseNetworkResponse; all decoding is
         * delegated to processResponseBytes.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            processResponseBytes(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Decodes a reply body and ends in exactly one callback: the success listener with the
         * parsed message, or deliverError with a server or parse error.
         */
        public void processResponseBytes(byte[] body) {
            long startTime = System.currentTimeMillis();
            try {
                // In raw mode the body is the message itself; otherwise it is wrapped in a NetProtobuf.Response
                if (this.raw) {
                    parseBytes(ByteString.copyFrom(body));
                } else {
                    // The envelope carries a status code, a message text and the payload bytes; a
                    // body that is not a valid envelope throws and becomes a ParseError below.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(body);
                    if (AppLogger2.isEnabled()) {
                        // Integer division by 1000 caps the log dump at small payloads. For
                        // example, 7999 bytes gives 7, so the full envelope is printed as JSON,
                        // while 8000 bytes gives 8, so only that number is logged.
                        int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                        } else {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only code 0 counts as success. The payload is parsed only in that case; any
                    // other code skips parsing entirely.
                    if (response.getCode() == 0) {
                        parseBytes(response.getData());
                    } else {
                        // Carries the server's code and text to the error listener, so callers can
                        // tell server rejections apart from transport or parse failures.
                        YGServerError yGServerError = new YGServerError();
                        yGServerError.setErrorCode(response.getCode());
                        yGServerError.setMessage(response.getMsg());
                        deliverError(yGServerError);
                    }
                }
            } catch (Throwable throwable) {
                if (AppLogger2.isEnabled()) {
                    throwable.printStackTrace();
                }
                // Catches Throwable, so even a NullPointerException from a missing prototype
                // reaches the error listener as a ParseError. Copying the stack trace makes the
                // log point at where decoding actually failed.
                ParseError parseError = new ParseError(throwable);
                parseError.setStackTrace(throwable.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Serializes the request message on each call; a null message yields a null body, which
         * Volley sends as a request without content.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            MessageLite messageLite = this.message;
            if (messageLite != null) {
                byte[] byteArray = messageLite.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    /**
     * Copies the protobuf settings out of the builder after the base class has taken its shared
     * fields. The retry count is reset to 0 for every new request.
     */
    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        this.responsePrototype = (T) Builder.getResponseMessage(builder);
        this.raw = Builder.isRaw(builder);
        this.retryCount = 0;
    }
    /**
     * Error path for the Volley request: it logs the request context and the error message when
     * logging is enabled, then forwards the same VolleyError unchanged to the caller's error
     * listener, if one is set.
     */
    private void deliverError(String deviceHeader, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceHeader);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Entry point for callers: creates a builder bound to the app-wide shared Volley queue and
     * records the response prototype, whose type fixes how replies are parsed.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responseMessage) {
        long startTime = System.currentTimeMillis();
        Builder<T> applyResponseMessage = Builder.applyResponseMessage(new Builder<>(context, HttpClientProvider.getSharedQueue(context)), responseMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applyResponseMessage;
    }
    /**
     * Success path for the Volley request: it logs the request and reply when logging is enabled,
     * then passes the parsed message to the caller's success listener through a raw cast.
     */
    private void deliverResponse(String deviceHeader, Message message) {
        long startTime = System.currentTimeMillis();
        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceHeader);
            // The reply is printed as JSON only when it is non-null and its class's simple name
            // differs from the two decoded names; otherwise a fixed line is logged instead.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(message));
            } else {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.successListener != null) {
            ((Response.Listener) this.successListener).onResponse(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds a fresh Volley request for one send, binding deviceHeader into both callbacks so it
     * can be logged on success or failure and sent as a header.
     */
    @Override
    public Request<?> createRequest(final String deviceHeader, JSONObject requestBody) {
        long startTime = System.currentTimeMillis();
        // These lambdas send results through this object's logging methods instead of straight to
        // the caller's listeners.
        Response.Listener successCallback = (Response.Listener<Message>) message -> deliverResponse(deviceHeader, message);
        Response.ErrorListener errorCallback = volleyError -> deliverError(deviceHeader, volleyError);
        ProtobufVolleyRequest protobufVolleyRequest = new ProtobufVolleyRequest(method, url, deviceHeader, requestMessage, responsePrototype, raw, successCallback, errorCallback);
        if (this.retryPolicy != null) {
            protobufVolleyRequest.setRetryPolicy(this.retryPolicy);
        } else {
            // Without a configured policy, Volley's DefaultRetryPolicy allows a 10000 ms first
            // attempt and one retry. Each retry adds timeout times multiplier, so with 1.0 the
            // retry waits 20000 ms.
            protobufVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When paramArray is set, it is logged in place of the protobuf request message;
            // otherwise the request message is printed as JSON, or nothing when it is null.
            if (this.paramArray != null) {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            }
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceHeader);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protobufVolleyRequest;
    }
}
