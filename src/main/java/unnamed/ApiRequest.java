/*
 * Sends three kinds of request through the request builder inherited from BaseAdSource2: a config
 * fetch, a post of position and SSP parameters, and an event report. Each method builds its URL
 * with DeviceInfoHelper.buildSignature from the current state key, a fixed path string and one of
 * the class's static keys, then chains newRequest() setters and calls build() before
 * sendRequest(), always with method code 1. fetchConfig and postParams hand results to
 * caller-supplied Volley listeners, while reportEvent installs its own listeners that do nothing
 * with the result. getBaseUrl overrides the parent's hook and returns a fixed string.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseAdSource2 {
    /**
     * Decoded once when the class loads; fetchKey, postKey and reportKey each sign one request
     * type below.
     */
    private static final String fetchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String postKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest(Context context) {
        super(context);
    }

    /**
     * Sends no body (params null) and passes the JSON reply or Volley error straight to the
     * caller's listeners, so the caller alone decides how a failed fetch is handled.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long scopeStartTime = System.currentTimeMillis();
        String fetchSign = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), fetchKey);
        newRequest()
                .setUrl(fetchSign)
                .setParams(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
        long scopeEndTime = System.currentTimeMillis();
        long scopeCostTime = scopeEndTime - scopeStartTime;
        if (scopeCostTime > 1717729139727L) {
            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps position and advertSsp in a two-field JSON body under fixed keys. With Android's
     * org.json, putting a null value removes that key, so a null argument leaves the body with
     * fewer fields rather than an explicit null.
     */
    public void postParams(String position, String advertSsp, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        long scopeStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A failure while filling the JSON only prints a stack trace; the request is still sent
        // with whatever fields were added before it.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertSsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String postSign = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), postKey);
        newRequest()
                .setUrl(postSign)
                .setParams(jsonObject)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
        long scopeEndTime = System.currentTimeMillis();
        long scopeCostTime = scopeEndTime - scopeStartTime;
        if (scopeCostTime > 1717729139727L) {
            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts step and eventId under fixed keys; the method takes no listeners and returns nothing,
     * so the caller cannot learn whether the report arrived.
     */
    public void reportEvent(String step, String eventId) {
        long scopeStartTime = System.currentTimeMillis();
        String reportSign = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), reportKey);

        JSONObject postObject = new JSONObject();
        // A JSONException here is caught with no action, so the report still goes out with any
        // fields set before the failure.
        try {
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
        } catch (JSONException e) {
        }

        // the report is fire-and-forget: both callbacks ignore the outcome
        newRequest().setUrl(reportSign)
                .setParams(postObject).setSuccessListener(
                        new Response.Listener() {
                            // Called only from onResponse below; it times itself and does nothing
                            // else with the reply.
                            public void handleResponse(JSONObject jsonObject) {
                                long scopeStartTime = System.currentTimeMillis();
                                long scopeCostTime = System.currentTimeMillis() - scopeStartTime;
                                if (scopeCostTime > 1717729139727L) {
                                    System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onResponse(Object response) {
                                long scopeStartTime = System.currentTimeMillis();
                                handleResponse((JSONObject) response);
                                long scopeCostTime = System.currentTimeMillis() - scopeStartTime;
                                if (scopeCostTime > 1717729139727L) {
                                    System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                )
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long scopeStartTime = System.currentTimeMillis();
                        long scopeCostTime = System.currentTimeMillis() - scopeStartTime;
                        if (scopeCostTime > 1717729139727L) {
                            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(1).build().sendRequest();
        long scopeEndTime = System.currentTimeMillis();
        long scopeCostTime = scopeEndTime - scopeStartTime;
        if (scopeCostTime > 1717729139727L) {
            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long scopeStartTime = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long scopeEndTime = System.currentTimeMillis();
        long scopeCostTime = scopeEndTime - scopeStartTime;
        if (scopeCostTime > 1717729139727L) {
            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }
}
