/*
 * Sends a POST request built from a BaseAdSource2 and turns the JSON reply into a typed BaseModel
 * that is delivered through a callback. requestModel collects the request parameters first by
 * letting an optional callback fill an empty JSONObject in buildJsonResult. It then wires a
 * success listener that maps the reply with Gson and an error listener that maps server errors,
 * and dispatches the request. Both listeners always answer through listener.onSuccess, so callers
 * tell outcomes apart by the wrapped model's success flag and code, or by an empty ApiResult.
 */
package unnamed;

import com.android.volley.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {
    /**
     * The caller learns of every outcome, including network and parse failures, only through
     * listener.onSuccess, never through a separate failure method.
     */
    public static <T extends BaseModel> void requestModel(BaseAdSource2 source, Object tag, int maxRetry, String path, Class<T> modelClass, @Nullable ResultCallback<JSONObject> paramsCollector, @NonNull ResultCallback<ApiResult<T>> listener) {
        long startTime = System.currentTimeMillis();
        // buildJsonResult runs on the calling thread before the request object exists, so
        // paramsCollector has finished filling the parameters before anything is sent.
        source.newRequest().setUrl(source.buildUrl(path)).setMethod(Request.Method.POST).setParams(buildJsonResult(paramsCollector)).setSuccessListener(new Response.Listener() {
            public void parseResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                try {
                    Gson gson = new GsonBuilder().create();
                    // Gson fills a new instance of modelClass from the reply's fields;
                    // setSuccess(true) is applied afterwards, so a success value in the JSON body
                    // is always overridden.
                    BaseModel model = gson.fromJson(jsonObject.toString(), modelClass);
                    model.setSuccess(true);
                    listener.onSuccess(ApiResult.of(modelClass.cast(model)));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    listener.onSuccess(ApiResult.empty());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139832L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                // The raw Response.Listener hands over an Object; the cast assumes the request
                // yields a JSONObject and throws ClassCastException otherwise.
                parseResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139832L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                // Only a YGServerError carries an error code; every other VolleyError goes
                // straight to the empty result below.
                if (volleyError instanceof YGServerError) {
                    try {
                        YGServerError error = (YGServerError) volleyError;
                        // Reflection needs an accessible no-argument constructor on modelClass; if
                        // that is missing, one of the two catches below runs and control falls
                        // through to the empty result.
                        BaseModel model = modelClass.newInstance();
                        model.setCode(error.getErrorCode());
                        model.setSuccess(false);
                        listener.onSuccess(ApiResult.of(modelClass.cast(model)));
                        // Returning here keeps the listener from also getting the empty result
                        // from the line after the if.
                        return;
                    } catch (InstantiationException instantiationException) {
                        instantiationException.printStackTrace();
                    } catch (IllegalAccessException illegalAccessException) {
                        illegalAccessException.printStackTrace();
                    }
                }
                // Reached for non-server errors and when the model could not be instantiated, so
                // each error produces exactly one callback.
                listener.onSuccess(ApiResult.empty());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139832L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setRetryCount(maxRetry).build().sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void sendRequest(Object tag, String path, Class<T> modelClass, ResultCallback<JSONObject> paramsCollector, ResultCallback<ApiResult<T>> listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An absent collector yields an empty JSONObject rather than null, so setParams always
     * receives an object.
     */
    private static JSONObject buildJsonResult(@Nullable ResultCallback<JSONObject> paramsCollector) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        if (paramsCollector == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            // The collector writes its keys straight into result; if it throws partway, the
            // exception is only printed and the keys added before the throw are still sent.
            paramsCollector.onSuccess(result);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
