/*
 * Builds JSON request bodies and posts them through the base class's request builder to URLs
 * produced by buildUrl. Each post method wraps the caller's data in a new JSONObject under keys
 * from StringDecoder, logs it through AppLogger2 under the shared cacheKey tag, and sends it with
 * the same retry settings, passing results to the given success and error listeners. Each method
 * also measures its own running time and prints it only when it exceeds a fixed constant.
 * getBaseUrl overrides the base class and returns a decoded endpoint string.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender extends BaseAdSource2 {
    /**
     * Tag passed to every AppLogger2.debug call in this class.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestSender(Context context) {
        super(context);
    }

    public void postJsonObject(JSONObject object, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long methodStartTime = System.currentTimeMillis();

        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // The body holds a boolean flag set to true and the caller's object under a second key; if
        // a put throws, the stack trace is printed and the request is still sent with whatever was
        // added.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This method logs the whole body every time, unlike postSigned, which logs only under a
        // condition.
        AppLogger2.debug(cacheKey, JsonUtils2.formatJson(json.toString()));


        // Volley's DefaultRetryPolicy with timeout 15000 ms, one retry and multiplier 1 doubles
        // the timeout for the retry, 15000 to 30000 ms.
        RetryPolicy retry = new DefaultRetryPolicy(15000, 1, 1);
        newRequest()
                .setUrl(url)
                .setParams(json)
                .setRetryPolicy(retry)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .build()
                .sendRequest();

        long methodEndTime = System.currentTimeMillis();
        long executionTimeMillis = methodEndTime - methodStartTime;
        // The elapsed milliseconds are compared with a fixed long constant and printed only when
        // larger.
        if (executionTimeMillis > 1717729139294L) {
            System.out.println(executionTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonPayload(JSONObject payload, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long methodStartTime = System.currentTimeMillis();

        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike postJsonObject, the body holds just the payload under one key, with no flag.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger2.debug(cacheKey, JsonUtils2.formatJson(json.toString()));


        RetryPolicy retry = new DefaultRetryPolicy(15000, 1, 1);
        newRequest()
                .setUrl(url)
                .setParams(json)
                .setRetryPolicy(retry)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .build()
                .sendRequest();

        long methodEndTime = System.currentTimeMillis();
        long executionTimeMillis = methodEndTime - methodStartTime;
        if (executionTimeMillis > 1717729139294L) {
            System.out.println(executionTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postSigned(String unsignedEntmessage, JSONObject signedEntmessage, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long methodStartTime = System.currentTimeMillis();

        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The unsigned string is always put; the signed object, when present, is turned into a
        // string, encoded with TextCodec.encodeText and put together with a true flag.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unsignedEntmessage);

            // With a null signedEntmessage only the unsigned value is sent, and the debug log
            // below is skipped.
            boolean hasSignedEntMessage = signedEntmessage != null;
            if (hasSignedEntMessage) {
                String entMessageStr = signedEntmessage.toString();

                String entmessage = TextCodec.encodeText(entMessageStr);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entmessage);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // fallback: envia o objeto sem codificação
            try {
                // If anything in the try throws, the raw signed object is put without encoding
                // under a key, so the request still goes out.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signedEntmessage);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // The debug log shows the signed object before encoding and runs only while
        // AppCore.isEnabled() is true; its exceptions are swallowed so logging cannot stop the
        // request.
        if (AppCore.isEnabled() && signedEntmessage != null) {
            try {
                JSONObject debugJson = new JSONObject();
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unsignedEntmessage);
                debugJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signedEntmessage);
                AppLogger2.debug(cacheKey, JsonUtils2.formatJson(debugJson.toString()));
            } catch (Exception ignored) {
            }
        }


        RetryPolicy retry = new DefaultRetryPolicy(15000, 1, 1);
        newRequest()
                .setUrl(url)
                .setParams(body)
                .setRetryPolicy(retry)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryCount(1)
                .build()
                .sendRequest();

        long methodEndTime = System.currentTimeMillis();
        long executionTimeMillis = methodEndTime - methodStartTime;
        if (executionTimeMillis > 1717729139294L) {
            System.out.println(executionTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long methodStartTime = System.currentTimeMillis();

        // The endpoint comes from StringDecoder on each call rather than being stored in a field.
        String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

        long methodEndTime = System.currentTimeMillis();
        long executionTimeMillis = methodEndTime - methodStartTime;
        if (executionTimeMillis > 1717729139294L) {
            System.out.println(executionTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint;
    }
}
