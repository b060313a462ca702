/*
 * Sends three kinds of POST requests, built from an ad listener, a config item or a set of request
 * params, and routes each reply to a success listener or an error listener. Each public post
 * method first checks that the application is ready; otherwise it reports code 2000 at once and
 * sends nothing. Replies that cannot be parsed or validated become code 2101 errors through
 * buildError. getErrorCode2 and getErrorMessage later read a code and message back out of any
 * VolleyError, using 2100 or a fixed message when none can be found.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetworkRequests {

    /**
     * Posts the listener's ad fields and hands the success listener the raw reply JSON, not the
     * parsed AdStats. Parsing only decides whether the reply counts as a success. A null listener
     * still sends a request, with an empty JSON body.
     */
    public static void postForJsonObject(Context context, final AdLoadListener l,
                                         final Response.Listener<JSONObject> success,
                                         final Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // The passed context is used only to build the request; the readiness check below looks at
        // the application instead.
        Context safeCtx = AppHelper2.getSafeContext(context);
        // When not ready, the error listener receives a YGServerError with code 2000 and no
        // request is made. If the error listener is also null, the caller is told nothing.
        if (!AppHelper2.isContextReady(AppHelper2.getApplication())) {
            if (error != null) {
                error.onErrorResponse(buildError(2000, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String api = TaskStatus.getJsonObjectUrl();

        JSONObject bodyObj = new JSONObject();
        if (l != null) {
            // An exception thrown while filling the body stops filling at that point. Fields
            // already put are kept and the request is still sent.
            try {
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getAdPositionId());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getAdSource());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getAdType());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getAdId());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getSessionId());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l.getExtraInfo());
            } catch (Exception ignored) {
            }
        }

        // In Volley, method 1 is POST, so bodyObj travels as the request body.
        JsonApiRequest request = JsonApiRequest.newBuilder(safeCtx)
                .setUrl(api)
                .setParams(bodyObj)
                .setMethod(1)
                .setSuccessListener(jsonObject -> {
                    long callbackStart = System.currentTimeMillis();
                    // A non-null result from parseSettings is the only test of a valid reply here.
                    // The label check used by postForEntity is not applied.
                    AdStats data = JsonModelParser.parseSettings(jsonObject, true);
                    if (data != null) {
                        if (success != null) {
                            success.onResponse(jsonObject);
                        }
                    } else {
                        if (error != null) {
                            // Code 2101 marks a reply that arrived but could not be parsed, which
                            // keeps it apart from transport failures.
                            error.onErrorResponse(buildError(2101, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717729139536L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long callbackStart = System.currentTimeMillis();
                    if (error != null) {
                        // Transport errors are passed on unchanged, so getErrorCode2 returns their
                        // HTTP status, or 2100 when there is no response.
                        error.onErrorResponse(volleyError);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717729139536L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();

        request.sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like postForJsonObject, but the success listener gets the parsed AdStats. A reply is
     * accepted only if it parses and carries a non-empty label.
     */
    public static void postForEntity(Context context, final AdConfigItem entity,
                                     final Response.Listener<AdStats> success,
                                     final Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        Context safeCtx = AppHelper2.getSafeContext(context);
        if (!AppHelper2.isContextReady(AppHelper2.getApplication())) {
            if (error != null) {
                error.onErrorResponse(buildError(2000, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String api = TaskStatus.getEntityUrl();

        JSONObject bodyObj = new JSONObject();
        if (entity != null) {
            try {
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getName());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getUrl());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getExtra());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getContent());
                // The total memory value comes from AppHelper2, not from the entity, yet it is
                // only added when the entity is non-null.
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getTotalMemory());
            } catch (Exception ignored) {
            }
        }

        JsonApiRequest request = JsonApiRequest.newBuilder(safeCtx)
                .setUrl(api)
                .setParams(bodyObj)
                .setMethod(1)
                .setSuccessListener(jsonObject -> {
                    long callbackStart = System.currentTimeMillis();
                    AdStats data = JsonModelParser.parseSettings(jsonObject, true);
                    // TextUtils.isEmpty is true for both null and "", so an AdStats whose label is
                    // missing or blank is reported as a 2101 error.
                    if (data != null && !TextUtils.isEmpty(data.getLabel())) {
                        if (success != null) {
                            success.onResponse(data);
                        }
                    } else {
                        if (error != null) {
                            error.onErrorResponse(buildError(2101, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717729139536L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long callbackStart = System.currentTimeMillis();
                    if (error != null) {
                        error.onErrorResponse(volleyError);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717729139536L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();

        request.sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the app, placement and channel fields and parses the reply as an ApiResponse. Success
     * needs both a parseable reply and a body code of 200.
     */
    public static void postForResult(Context context, final AdRequestParams params,
                                     final Response.Listener<ApiResponse> success,
                                     final Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        Context safeCtx = AppHelper2.getSafeContext(context);
        if (!AppHelper2.isContextReady(AppHelper2.getApplication())) {
            if (error != null) {
                error.onErrorResponse(buildError(2000, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String api = TaskStatus.getResultUrl();

        JSONObject bodyObj = new JSONObject();
        if (params != null) {
            try {
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getAppId());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getPlacementId());
                // Both the app-wide channel from AppHelper2 and the params' own channel are sent,
                // under separate keys.
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getAppChannel());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getAdType());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getChannel());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getAppInfoString());
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.getPriority());
                // The last three values come from AppHelper2 rather than params.
                bodyObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getDurationMillis());
            } catch (Exception ignored) {
            }
        }

        JsonApiRequest request = JsonApiRequest.newBuilder(safeCtx)
                .setUrl(api)
                .setParams(bodyObj)
                .setMethod(1)
                .setSuccessListener(jsonObject -> {
                    long callbackStart = System.currentTimeMillis();
                    ApiResponse data = JsonModelParser.parsePage(jsonObject);
                    if (data != null) {
                        // A reply that parses but carries another code is turned into an error
                        // with the server's own code and message. For example, a body code of 403
                        // makes getErrorCode2 return 403.
                        if (data.getCode() == 200) {
                            if (success != null) {
                                success.onResponse(data);
                            }
                        } else {
                            if (error != null) {
                                error.onErrorResponse(buildError(data.getCode(), data.getMessage()));
                            }
                        }
                    } else {
                        if (error != null) {
                            error.onErrorResponse(buildError(2101, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717729139536L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(volleyError -> {
                    long callbackStart = System.currentTimeMillis();
                    if (error != null) {
                        error.onErrorResponse(volleyError);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1717729139536L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();

        request.sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wrapping code and message in a YGServerError lets getErrorCode2 and getErrorMessage
     * recognise these errors by type and read the code back out.
     */
    private static YGServerError buildError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        YGServerError err = new YGServerError();
        err.setErrorCode(code);
        err.setMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return err;
    }

    /**
     * Finds an error code in a fixed order: 2100 for null, then a YGServerError's own code, then
     * the HTTP status of a network response, and finally 2100.
     */
    public static int getErrorCode2(VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (error == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2100;
        }
        // This test comes before the networkResponse test, so codes set through buildError, such
        // as 2000, 2101 or a server body code, take priority.
        if (error instanceof YGServerError) {
            int code = ((YGServerError) error).getErrorCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return code;
        }
        // A failed HTTP exchange reports its status code, for example 500 for a server failure.
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statusCode;
        }
        // Errors without any response, such as timeouts or connection failures, end here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2100;
    }

    /**
     * Follows the same order as getErrorCode2, so the message matches the branch that chose the
     * code. Null input and errors without a response get a fixed message.
     */
    public static String getErrorMessage(VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (error == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        if (error instanceof YGServerError) {
            // For a YGServerError this is the message passed to buildError, which for a non-200
            // ApiResponse is the server's own text.
            String message = error.getMessage();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        if (error.networkResponse != null) {
            // getMessage is returned as is, with no fallback if it is null.
            String message = error.getMessage();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }
}
