/*
 * Sends a Volley JSON request whose payload can also travel as a single form parameter, and
 * unwraps the server's reply before the caller sees it. The constructor cleans the extraParam JSON
 * once, and getParams then sends it under one key. On a worker thread, parseNetworkResponse
 * decompresses the body through FileUtils2 and parses it. deliverResponse then hands the result to
 * handleJsonResponse, which checks the reply's numeric code against expectedCode. On a match the
 * listener gets a payload object; otherwise the error listener gets a YGServerError. Each override
 * measures its own run time and prints it only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {

    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE_1 = -1;
    public static final int ERROR_CODE_2 = -2;
    public static final int ERROR_CODE_3 = -3;
    public static final int ERROR_CODE_4 = -4;
    /**
     * Compared with the reply's code in handleJsonResponse. With the default SUCCESS_CODE, a reply
     * code of 0 counts as success; passing ERROR_CODE_1 would make -1 the accepted code instead.
     */
    private int expectedCode = SUCCESS_CODE;
    /**
     * Holds the raw extraParam string, or its re-serialized form when the constructor removed a
     * key from it; getParams sends it as is.
     */
    private String extraParam;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             String extraParam,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener){
        // Uses SUCCESS_CODE, so replies must carry code 0 to reach the listener.
        this(method, url, jsonRequest, extraParam, listener, errorListener, SUCCESS_CODE);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             String extraParam,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, int expectedCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.extraParam = extraParam;
        try {
            // A null extraParam is parsed as "{}", so nothing is removed and the field stays null.
            // Text that is not valid JSON, such as "abc", throws JSONException, which is caught,
            // so the field keeps the original text.
            JSONObject tasksObj = new JSONObject(extraParam != null ? extraParam : "{}");
            // Only when that key is present is extraParam replaced by the object re-serialized
            // without it. Otherwise the caller's exact string is kept.
            if (tasksObj.has(StringDecoder.decode(new byte[] {  }, new byte[] {  }))) {
                tasksObj.remove(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                this.extraParam = tasksObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedCode = expectedCode;
    }

    @Override
    public String getBodyContentType() {
        long begin = System.currentTimeMillis();
        String obfuscateStr = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        long time = System.currentTimeMillis() - begin;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // returned value does not depend on the check.
        if (time > 1717729139834L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return obfuscateStr;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", and both fall back to the superclass
        // params. Any other value becomes a one-entry map that carries the whole extraParam string
        // under a single key.
        if (!TextUtils.isEmpty(extraParam)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), extraParam);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1717729139834L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return paramMap;
        }
        Map<String, String> params  = super.getParams();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717729139834L) {
            System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return params;
    }

    @Override
    public byte[] getBody() {
        long begin = System.currentTimeMillis();
        // Delegates unchanged to the superclass body; only timing is added here.
        byte[] body = super.getBody();
        long time = System.currentTimeMillis() - begin;
        if (time > 1717729139834L) {
            System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return body;
    }

    /**
     * Parses the raw network response into a JSON object.
     * @param response Response from the network
     * @return The parsed response, or an error response carrying a {@link ParseError}
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long begin = System.currentTimeMillis();
        try {
            // The body is decompressed before parsing. Any failure, whether in decompression or in
            // JSON parsing, falls into the catch below and becomes a ParseError.
            String jsonString = FileUtils2.decompressToString(response.data);
            JSONObject result = new JSONObject(jsonString);
            Response<JSONObject> jsonObjectCacheEntry = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139834L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return jsonObjectCacheEntry;
        } catch (Exception e) {
            Response<JSONObject> error = Response.error(new ParseError(e));
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139834L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return error;
        }
    }

    /**
     * Sends each parsed reply through handleJsonResponse instead of straight to the listener, so
     * listeners only ever see the unwrapped payload.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        long begin = System.currentTimeMillis();
        JSONObject obj = response;
        this.handleJsonResponse(obj);
        long time = System.currentTimeMillis() - begin;
        if (time > 1717729139834L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 需要将返回值重新处理
     */
    public void handleJsonResponse(JSONObject response) {
        long begin = System.currentTimeMillis();
        if (AppLogger2.isEnabled()) {
            AppLogger2.info(StringDecoder.decode(new byte[] {  }, new byte[] {  }), StringDecoder.decode(new byte[] {  }, new byte[] {  })+response);
        }
        try {
            // optInt returns 0 when the field is missing or not numeric. With the default
            // expectedCode, a reply such as {} therefore takes the success branch.
            int code = response.optInt(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            if (code == expectedCode) {
                String codeString = response.optString(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                // optString returns "" for a missing field, so an absent field also leads to a new
                // empty JSONObject being delivered.
                if (StringDecoder.decode(new byte[] {  }, new byte[] {  }).equals(codeString) || "".equals(codeString)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when that field is not an object, so the listener
                    // can receive null here.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[] {  }, new byte[] {  })));
                }
            } else {
                // On a code mismatch, the code and message go to the error listener as a
                // YGServerError, and the listener is not called.
                String message = response.optString(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                this.deliverError(error);
            }
        } catch (Exception e) {
            if (AppLogger2.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            // Copies the original stack trace so the ParseError points at the line that failed,
            // not at this catch.
            error.setStackTrace(e.getStackTrace());
            this.deliverError(error);
        }
        long time = System.currentTimeMillis() - begin;
        if (time > 1717729139834L) {
            System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
