/*
 * Sends signed JSON requests over a shared OkHttp client and turns each reply into Volley-style
 * success or error callbacks. postJson attaches a device-info JSON object, stamped with the
 * current time and a signature, as one request header, encodes the wrapped params with Convert as
 * the body, and enqueues the call asynchronously. The OkHttp callback decodes the reply, branches
 * on its integer status code, and hands the outcome to the caller's listener on the main thread.
 * Just before each listener runs, logRequest or logFailure writes the method, URL, params, header
 * and outcome through AppLogger2 when it is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHelper {
	/**
	 * Created on the first getHttpClient call and then reused by every request; nothing else in
	 * this class assigns it.
	 */
	private static OkHttpClient okHttpClient;
	/**
	 * Tag passed with every AppLogger2 line written by the two detail-logging methods.
	 */
	public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Logs a call that got a parsed reply, whether its status code meant success or a server
	 * error; postJson calls it on the main thread just before the listener runs.
	 */
	public static void logRequest(Call call, String headerJson, JSONObject params, JSONObject result) {
		long currentTimeMillis = System.currentTimeMillis();
		logRequestDetails(call, headerJson, params, result);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139837L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes nothing unless AppLogger2 is enabled; otherwise logs the request's method and URL,
	 * the params (an empty string when null), the header JSON and the exception's message between
	 * framing lines. The exception must be non-null because its message is read.
	 */
	private static void logFailureDetails(@NonNull Call call, String headerJson, JSONObject params, Exception exception) {
		long currentTimeMillis = System.currentTimeMillis();
		if (AppLogger2.isEnabled()) {
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			Request request = call.request();
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139837L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Public entry for failure logging, used when the transport fails, the body is missing, or
	 * reading or parsing the reply throws.
	 */
	public static void logFailure(Call call, String headerJson, JSONObject params, Exception exception) {
		long currentTimeMillis = System.currentTimeMillis();
		logFailureDetails(call, headerJson, params, exception);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139837L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Builds and enqueues the request and returns at once; listeners are called later on the main
	 * thread, and either may be null to drop that outcome. Example: params {a:1} are wrapped as a
	 * one-entry object whose single value is {a:1}, then encoded and posted.
	 */
	public static void postJson(Context context, final String url, final JSONObject params, final com.android.volley.Response.Listener<JSONObject> successCallback, final com.android.volley.Response.ErrorListener errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		final JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
		// A JSONException here is swallowed, so the header goes out with whatever fields were
		// added before it.
		try {
			deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
			// the signature is computed over the device info including the timestamp
			deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Convert.sign(deviceInfo));
		} catch (JSONException unused) {
		}
		final String headerJson = deviceInfo.toString();
		Headers.Builder builder = new Headers.Builder();
		// addUnsafeNonAscii lets the JSON header value carry non-ASCII characters, which
		// Headers.Builder.add would reject.
		builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
		Request.Builder requestBuilder = new Request.Builder().url(url).headers(builder.build());
		// Without params the builder keeps OkHttp's default GET method and sends no body.
		if (params != null) {
			JSONObject requestJson = new JSONObject();
			try {
				// If wrapping fails the stack trace is printed and the empty wrapper object is
				// still encoded and sent.
				requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(requestJson.toString())));
		}
		final Request request = requestBuilder.build();
		getHttpClient().newCall(request).enqueue(new Callback() {
			// Connection and I/O failures become a VolleyError carrying only the IOException's
			// message; with a null errorCallback the failure is dropped without logging.
			@Override
			public void onFailure(@NonNull final Call call, @NonNull final IOException exception) {
				long callbackStart = System.currentTimeMillis();
				if (errorCallback != null) {
					ThreadUtils3.postToMainThread(() -> {
						long postedStart = System.currentTimeMillis();
						HttpRequestHelper.logFailure(call, headerJson, params, exception);
						errorCallback.onErrorResponse(new VolleyError(exception.getMessage()));
						long postedElapsed = System.currentTimeMillis() - postedStart;
						if (postedElapsed > 1717729139837L) {
							System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					});
				}
				long callbackElapsed = System.currentTimeMillis() - callbackStart;
				if (callbackElapsed > 1717729139837L) {
					System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Runs on an OkHttp worker thread, so all reading and parsing happen here and only
			// logging and listener calls are posted to the main thread.
			@Override
			public void onResponse(@NonNull final Call call, @NonNull Response response) {
				long callbackStart = System.currentTimeMillis();
				try {
					ResponseBody body = response.body();
					if (body != null) {
						// Convert.decode undoes the body encoding before parsing; a result that is
						// not a JSON object throws JSONException, which falls to the catch below
						// and becomes a ParseError.
						final JSONObject result = new JSONObject(Convert.decode(body.string()));
						// optInt yields 0 when the status field is missing or not numeric, so such
						// a reply is treated as success.
						int optInt = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (optInt == 0) {
							if (successCallback != null) {
								ThreadUtils3.postToMainThread(() -> {
									long postedStart = System.currentTimeMillis();
									HttpRequestHelper.logRequest(call, headerJson, params, result);
									// The listener receives one nested object of the reply, or
									// null when that field is absent or not an object; the full
									// reply is only logged.
									successCallback.onResponse(result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
									long postedElapsed = System.currentTimeMillis() - postedStart;
									if (postedElapsed > 1717729139837L) {
										System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
									}
								});
							}
						} else {
							final String message = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
							// A nonzero code and the reply's message string become a
							// YGServerError, so listeners can tell server rejections from
							// transport or parse errors. Example: code 1001 with message "x" gives
							// errorCode 1001 and message "x".
							final YGServerError yGServerError = new YGServerError();
							yGServerError.setErrorCode(optInt);
							yGServerError.setMessage(message);
							if (errorCallback != null) {
								ThreadUtils3.postToMainThread(() -> {
									long postedStart = System.currentTimeMillis();
									HttpRequestHelper.logRequest(call, headerJson, params, result);
									errorCallback.onErrorResponse(yGServerError);
									long postedElapsed = System.currentTimeMillis() - postedStart;
									if (postedElapsed > 1717729139837L) {
										System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
									}
								});
							}
						}
					} else {
						// A reply without a body is reported as a ParseError wrapping a
						// NullPointerException, sharing its stack trace, instead of being thrown.
						final NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
						final VolleyError parseError = new ParseError(nullPointerException);
						parseError.setStackTrace(nullPointerException.getStackTrace());
						final com.android.volley.Response.ErrorListener errorCallback2 = errorCallback;
						if (errorCallback2 != null) {
							ThreadUtils3.postToMainThread(() -> {
								long postedStart = System.currentTimeMillis();
								HttpRequestHelper.logFailure(call, headerJson, params, nullPointerException);
								errorCallback2.onErrorResponse(parseError);
								long postedElapsed = System.currentTimeMillis() - postedStart;
								if (postedElapsed > 1717729139837L) {
									System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}
							});
						}
					}
				} catch (Exception e) {
					// Any exception from reading, decoding or parsing the body lands here; the
					// trace is printed only when logging is enabled, and the caller still receives
					// a ParseError wrapping the cause. Exceptions thrown by the listeners are not
					// caught here, since those run later on the main thread.
					if (AppLogger2.isEnabled()) {
						e.printStackTrace();
					}
					final VolleyError parseError2 = new ParseError(e);
					parseError2.setStackTrace(e.getStackTrace());
					final com.android.volley.Response.ErrorListener errorCallback3 = errorCallback;
					if (errorCallback3 != null) {
						ThreadUtils3.postToMainThread(() -> {
							long postedStart = System.currentTimeMillis();
							HttpRequestHelper.logFailure(call, headerJson, params, e);
							errorCallback3.onErrorResponse(parseError2);
							long postedElapsed = System.currentTimeMillis() - postedStart;
							if (postedElapsed > 1717729139837L) {
								System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						});
					}
				}
				long callbackElapsed = System.currentTimeMillis() - callbackStart;
				if (callbackElapsed > 1717729139837L) {
					System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139837L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The client uses a 30-second connect timeout, retries on connection failure and reports
	 * events through NetworkEventListener's factory; read and write timeouts keep OkHttp's
	 * defaults.
	 */
	public static OkHttpClient getHttpClient() {
		long currentTimeMillis = System.currentTimeMillis();
		if (okHttpClient == null) {
			okHttpClient = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(NetworkEventListener.get()).retryOnConnectionFailure(true).build();
		}
		OkHttpClient okHttpClient2 = okHttpClient;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139837L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return okHttpClient2;
	}

	/**
	 * Same layout as logFailureDetails, but the last detail line is the whole decoded reply,
	 * including its status code and message.
	 */
	private static void logRequestDetails(@NonNull Call call, String headerJson, JSONObject params, JSONObject result) {
		long currentTimeMillis = System.currentTimeMillis();
		if (AppLogger2.isEnabled()) {
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			Request request = call.request();
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
			AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139837L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
