/*
 * Sends JSON payloads to a server endpoint and feeds the replies back into an event buffer. Each
 * instance owns one JsonEventWriter, which is built around the instance itself. addEvent and flush
 * pass straight through to that writer. sendJson sends outgoing JSON as a signed request to the
 * URL that buildUrl makes from the subclass's endpoint path. The success listener from
 * newRequestBuilder hands each reply on those requests to the same writer's handleResponse, so
 * queuing events and handling responses share one writer per requester.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractJsonRequester extends BaseAdSource2 implements StatStoreConfig, EventSink {
    /**
     * Created with a reference to this requester and never replaced, so buffered events and
     * incoming responses always go through the same writer object.
     */
    private final JsonEventWriter jsonWriter = new JsonEventWriter(this);

    public AbstractJsonRequester(Context context) {
        super(context);
    }

    /**
     * Static accessor for the writer of a given requester; the anonymous listeners below use it to
     * reach the enclosing instance's writer.
     */
    public static JsonEventWriter getJsonWriter(AbstractJsonRequester abstractJsonRequester) {
        long enterTime = System.currentTimeMillis();
        JsonEventWriter jsonWriter = abstractJsonRequester.jsonWriter;
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1717729139789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonWriter;
    }

    /**
     * Returns a builder bound to this requester's context with the success listener already
     * attached; callers still set the URL, params and other listeners before build.
     */
    public final JsonApiRequest2.Builder newRequestBuilder() {
        long enterTime = System.currentTimeMillis();
        JsonApiRequest2.Builder success = new JsonApiRequest2.Builder(this.context)
            .setResponseListener(new Response.Listener() {
                // Passes the parsed reply to the writer, which decides what to do with the
                // server's answer.
                public void onJsonResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    getJsonWriter(AbstractJsonRequester.this).handleResponse(response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139788L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The cast assumes the request yields a JSONObject; any other response type
                    // would throw ClassCastException here.
                    onJsonResponse((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139788L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1717729139789L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Relative path that buildUrl turns into the full request URL; each concrete requester
     * supplies its own.
     */
    public abstract String getEndpointPath();

    @Override
    public void sendJson(JSONObject json) {
        long enterTime = System.currentTimeMillis();
        newRequestBuilder()
            .setUrl(buildUrl(getEndpointPath()))
            .setParams(json)
            .setRetries(1)
            .setCacheListener(new Response.Listener() {
                public void onJsonResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139788L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long startTime = System.currentTimeMillis();
                    onJsonResponse((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139788L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139788L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .build()
            .enqueueSigned();
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1717729139789L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long enterTime = System.currentTimeMillis();
        // Delegates to the shared writer, which decides what is sent and when.
        this.jsonWriter.flush();
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1717729139789L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void addEvent(String eventType, JSONObject json) {
        long enterTime = System.currentTimeMillis();
        this.jsonWriter.addEvent(eventType, json);
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1717729139789L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getKey() {
        long enterTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1717729139789L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
