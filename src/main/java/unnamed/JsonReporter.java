/*
 * Sends JSON to a remote endpoint and forwards events to the AnalyticsRegistry for this instance's
 * context. postJsonAsync wraps the caller's object under one key and builds a request with the
 * inherited builder and one retry. It hands the outcome to the caller's listeners. A JSONException
 * is logged and no request is sent. getBaseUrl supplies a fixed decoded string in place of the
 * parent's value.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter extends BaseAdSource2 {

	private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	public JsonReporter(Context context) {
		super(context);
	}

	public void postJsonAsync(JSONObject json, final Response.Listener<JSONObject> success, final Response.ErrorListener error) {
		long jx;
		final long t = System.currentTimeMillis();
		String reportPath = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			final JSONObject requestBody = new JSONObject();
			// Nests the caller's object under one field instead of sending it as the top-level
			// body.
			requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

			newRequest()
					.setUrl(reportPath)
					.setParams(requestBody)
					.setSuccessListener(success)
					.setErrorListener(error)
					.setRetryCount(1)
					.build()
					.sendRequest();

		} catch (JSONException e) {

			// Reached before sendRequest, so neither listener is called and the caller gets no
			// callback.
			AppLogger2.logException(logTag, e);
			e.printStackTrace();
		}
		if ((jx = System.currentTimeMillis() - t) > 1717729138940l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	public void sendEvent(String who, JSONObject event) {
		long jx;
		final long t = System.currentTimeMillis();
		// The registry is looked up again on each call rather than cached.
		final AnalyticsRegistry analyticsRegistry = AnalyticsRegistry.forContext(context);
		analyticsRegistry.send(who, event);
		if ((jx = System.currentTimeMillis() - t) > 1717729138940l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

	}

	@Override
	public String getBaseUrl() {
		long jx;
		final long t = System.currentTimeMillis();
		String returned = StringDecoder.decode(new byte[]{}, new byte[]{});
		if ((jx = System.currentTimeMillis() - t) > 1717729138939l)
			System.out.println(jx + StringDecoder.decode(new byte[]{}, new byte[]{}));

		return returned;
	}

}
