/*
 * Process-wide singleton that sends JSON to the network through a JsonReporter. fetchData wraps
 * one string in a JSON object and posts it asynchronously. It reports progress on the default
 * EventBus as AdTypeConstants 1 before sending, 2 on success and 3 on a Volley error. post2 passes
 * an event name and body straight to sendEvent.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSender {

   public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private  Context appContext;
    private JsonReporter network;
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile DataSender instance;
    private DataSender(Context context) {
        // Keeps the application context, so the singleton does not hold an Activity.
        this.appContext = context.getApplicationContext();
        this.network = new JsonReporter(context);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static DataSender getInstance(Context context) {
        if (instance == null) {
            synchronized (DataSender.class) {
                if (instance == null) {
                    instance = new DataSender(context);
                }
            }
        }
        return instance;
    }

    public void post2(String s, JSONObject s2) {
        this.network.sendEvent(s, s2);
    }

    public void fetchData(String s) {
       EventBus.getDefault().post(new AdTypeConstants(1));
       try {
            JSONObject s1 = new JSONObject();
            s1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            this.network.postJsonAsync(s1, new Response.Listener() {
                public void handleSuccess(JSONObject jsonObject) {
                    EventBus.getDefault().post(new AdTypeConstants(2));
                }

                @Override
                public void onResponse(Object o) {
                    // The cast assumes the reporter delivers a JSONObject to this listener.
                    handleSuccess((JSONObject) o);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    EventBus.getDefault().post(new AdTypeConstants(3));
                }
            });
        } catch (JSONException s1) {
            // If the JSON cannot be built, no request is sent and neither a 2 nor a 3 event
            // follows the 1 already posted.
            AppLogger2.logException(TAG, s1);
            s1.printStackTrace();
        }
    }
}
