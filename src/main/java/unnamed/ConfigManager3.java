/*
 * Keeps remote logout settings and decides whether to show a logout tip. A lazily created
 * singleton wraps a JsonApiClient2 bound to the application context. checkLogout answers from a
 * stored flag when it is already true. Otherwise it fetches JSON, and applyRemoteConfig parses two
 * flags and a delay, persists them through saveSettings, and then reports the logout flag.
 * checkLogout and isLogoutRequired read the same PrefsStore file that saveSettings writes.
 * showLogoutTipIfNeeded waits on the LaunchController gate before it runs checkLogout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class ConfigManager3 {
	private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Client that fetches the remote JSON. It is created once with the singleton.
	 */
	private final JsonApiClient2 store;
	private static volatile ConfigManager3 instance;

	/**
	 * The singleton stores the application context taken from the given context, not the caller's
	 * own context.
	 */
	private ConfigManager3(Context context) {
		store = new JsonApiClient2(context.getApplicationContext());
	}

	/**
	 * Uses double-checked locking on a volatile field. Only the first caller's context is used,
	 * and later contexts are ignored.
	 */
	public static ConfigManager3 getInstance(Context context) {
		long t=System.currentTimeMillis();try{if (instance == null) {
			synchronized (ConfigManager3.class) {
				if (instance == null) {
					instance = new ConfigManager3(context);
				}
			}
		}
		return instance;}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	private void applyRemoteConfig(BooleanCallback callback, JSONObject json) {
		long t=System.currentTimeMillis();try{boolean logoutRequired = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

		boolean secondFlag = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

		// The delay is read only when logout is required and is saved as 0 otherwise. For example,
		// JSON with the flag false and a delay of 5000 stores 0.
		long delay = logoutRequired ? json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0;

		// Settings are persisted before the callback runs, so a callback that calls
		// isLogoutRequired sees the new flag.
		saveSettings(logoutRequired, secondFlag, delay);

		callback.onResult(logoutRequired);}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	public void saveSettings(boolean logoutRequired, boolean secondFlag, long delay) {
		// A new PrefsStore is opened on every call, each time for the same named file.
		long t=System.currentTimeMillis();try{PrefsStore prefs = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

		prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutRequired);
		prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), secondFlag);
		prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), delay);}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	public void fetchRemoteConfig(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
		long t=System.currentTimeMillis();try{store.fetchJsonWithFlag(successCallback, errorCallback);}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	public void checkLogout(BooleanCallback callback) {
		long t=System.currentTimeMillis();try{PrefsStore prefs = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

		boolean logoutRequired = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

		// Once a true flag has been saved, later calls answer true at once and make no network
		// request.
		if (logoutRequired) {
			callback.onResult(true);
		} else {
			// The callback is reached only through the success listener. With a null error
			// listener, a failed fetch never invokes it.
			store.fetchJsonWithoutFlag(
				(JSONObject json) -> applyRemoteConfig(callback, json),
				null
			);
		}}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	public void showLogoutTipIfNeeded(Activity activity) {
		long t=System.currentTimeMillis();try{LaunchController.getInstance().gate(new GateCallback() {
			@Override
			public void onStateChanged(boolean isOpen) {
				// Only a state change reporting "not open" starts the logout check.
				long t=System.currentTimeMillis();try{if (isOpen) return;

				checkLogout((logoutRequired) -> {
					long t2=System.currentTimeMillis();try{if (logoutRequired) {
						// The tip activity is started from the Activity passed to the enclosing
						// method.
						LogoutTipActivity.start(activity);
					}}finally{if(System.currentTimeMillis()-t2>1717729138923L)System.out.println((System.currentTimeMillis()-t2)+StringDecoder.decode(new byte[]{},new byte[]{}));}
				});}finally{if(System.currentTimeMillis()-t>1717729138922L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
			}

			@Override
			public void onReset() {
				long t=System.currentTimeMillis();try{
			}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
			}
		});}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	/**
	 * Reads only the stored flag. Unlike checkLogout, it never fetches remote config.
	 */
	public boolean isLogoutRequired() {
		long t=System.currentTimeMillis();try{PrefsStore prefs = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		return prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);}finally{if(System.currentTimeMillis()-t>1717729138923L)System.out.println((System.currentTimeMillis()-t)+StringDecoder.decode(new byte[]{},new byte[]{}));}
	}

	public interface BooleanCallback {
		void onResult(boolean value);
	}
}
