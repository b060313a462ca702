/*
 * Posts report payloads to a fixed endpoint as JSON over Volley. Each send builds a two-field JSON
 * object and gets the request URL from buildUrl. buildUrl passes an auth key chosen by build
 * flavor, the base URL and a nonce to DeviceInfoHelper.buildSignature. The request then goes out
 * as a POST through JsonApiRequest. The success and error callbacks do nothing with what they
 * receive, so callers get no result back. sendReport sets the first field to 2, while
 * sendReportWithCode fills it from AnalyticsReporter.pickLabel(code).
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient extends BaseAdSource2 {
    
    public JsonApiClient(Context context) {
        super(context);
    }
    
    /**
     * Picks one of two constant keys, depending on whether the BuildFlavor from ServiceLocator
     * reports a test flavor.
     */
    private String getAuthKey() {
        long startTime = System.currentTimeMillis();
        if (ServiceLocator.get(BuildFlavor.class).isTestFlavor()) {
            String result = StringDecoder.decode(new byte[] {},
                new byte[] {});
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139290L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[] {},
                new byte[] {});
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717729139290L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            }
            return result;
        }
    }

    @Override
    public String buildUrl(String nonce) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper.buildSignature(getAuthKey(), getBaseUrl(), nonce);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139290L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return result;
    }
    
    public void sendReport(String report) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        // A JSONException here only skips the remaining put. The request is still sent with
        // whatever fields were already added.
        try {
            payload.put(StringDecoder.decode(new byte[] {},
                new byte[] {}),
                2);
            payload.put(StringDecoder.decode(new byte[] {},
                new byte[] {}),
                report);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The nonce is passed as a constant rather than generated for each call.
        String api = buildUrl(StringDecoder.decode(new byte[] {},
            new byte[] {}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(api).setParams(payload).setMethod(1).setSuccessListener(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139290L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                // The cast assumes the response is a JSONObject. Any other type throws
                // ClassCastException inside the callback.
                handleResponse((JSONObject) response);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139290L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139290L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                }
            }
        }).build()).sendRequest();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139290L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }
    
    /**
     * Same flow as sendReport, but the first field comes from AnalyticsReporter.pickLabel(code)
     * instead of the fixed 2.
     */
    public void sendReportWithCode(String report, int code) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[] {},
                new byte[] {}),
                AnalyticsReporter.pickLabel(code));
            payload.put(StringDecoder.decode(new byte[] {},
                new byte[] {}),
                report);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String api = buildUrl(StringDecoder.decode(new byte[] {},
            new byte[] {}));
        ((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(api).setParams(payload).setMethod(1).setSuccessListener(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139290L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139290L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                long startTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717729139290L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                }
            }
        }).build()).sendRequest();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139290L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
    }
    
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {},
            new byte[] {});
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717729139290L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        return result;
    }
}
