/*
 * Lazily created singleton request source. It POSTs a JSON report body to a path under its base
 * URL and hands the outcome to the given Volley listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/** Reports the eCPM of the shown reward ad to the app server. */
public class AdNetwork extends BaseAdSource2 {
    private static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdNetwork instance;

    private AdNetwork() {
        super(AppCore.getApplication());
    }

    public static AdNetwork getInstance() {
        if (instance == null) {
            synchronized (AdNetwork.class) {
                if (instance == null) {
                    instance = new AdNetwork();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns at once; the result arrives only through listener or errorListener.
     */
    public void submitReport(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        newRequest().setUrl(buildUrl(REPORT_PATH)).setMethod(Request.Method.POST).setParams(body)
                .setSuccessListener(listener).setErrorListener(errorListener).build().sendRequest();
    }
}
