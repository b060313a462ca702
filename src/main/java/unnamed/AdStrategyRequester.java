/*
 * Sends three POST variants of the auto-strategy request to paths under its base URL, each with a
 * 10-second timeout and one retry. The first is a protobuf request, the second a raw-bytes request
 * whose body is parsed here into the file response, and the third a JSON request. Results and
 * failures reach only the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * Requests the auto-strategy tables from the ad server: as a protobuf response, as the file
 * response (tables and the addresses of the ones to download), or as JSON.
 */
public class AdStrategyRequester extends BaseAdSource2 {
    private static final String STRATEGY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FILE_STRATEGY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String JSON_STRATEGY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as DefaultRetryPolicy(10000, 1, 1.0f): a 10 s first attempt and one retry. Volley grows
     * the timeout by the multiplier, so the retry waits 10000 + 10000 × 1.0 = 20 s.
     */
    private static final int TIMEOUT_MS = 10000;

    public AdStrategyRequester(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The built request is cast to ProtobufRequest to reach sendRequest. The default response
     * instance is passed to newBuilder along with the context.
     */
    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
                                Response.ErrorListener errorListener) {
        ((ProtobufRequest) ProtobufRequest.newBuilder(context, AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setUrl(buildUrl(STRATEGY_PATH)).setMethod(Request.Method.POST)
                .setSuccessListener(listener).setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0f)).build()).sendRequest();
    }

    public void requestFileStrategy(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                    Response.ErrorListener errorListener) {
        // Parsing runs inside the success listener, which is called when Volley delivers the raw
        // bytes.
        BytesRequest request = new BytesRequest(buildUrl(FILE_STRATEGY_PATH), bytes -> {
            AdAutoStrategyFileProto.AdAutoStrategyFileResponse response;
            try {
                response = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.parseFrom(bytes);
            } catch (Exception e) {
                // A parse failure goes to errorListener wrapped in a ParseError, and the success
                // listener is skipped. With no errorListener, the failure is dropped silently.
                if (errorListener != null) {
                    errorListener.onErrorResponse(new ParseError(e));
                }
                return;
            }
            // Reached only after parseFrom succeeds; listener is not null-checked.
            listener.onResponse(response);
        }, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0f));
        // Queued directly on the shared request queue rather than through newRequest.
        RequestQueueProvider.getInstance(context).add(request);
    }

    public void requestJsonStrategy(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        newRequest().setUrl(buildUrl(JSON_STRATEGY_PATH)).setMethod(Request.Method.POST)
                .setSuccessListener(listener).setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0f)).build().sendRequest();
    }

    /** POST whose response body is handed on as bytes. */
    private static final class BytesRequest extends Request<byte[]> {
        private final Response.Listener<byte[]> listener;

        BytesRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, errorListener);
            this.listener = listener;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            // Passes the body bytes on untouched and lets Volley derive cache entry data from the
            // response headers.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            // Runs on Volley's delivery path; it hands the bytes to the lambda built in
            // requestFileStrategy.
            listener.onResponse(response);
        }
    }
}
