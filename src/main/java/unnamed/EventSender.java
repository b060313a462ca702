/*
 * A lazily built, process-wide sender that wraps one JsonReporter bound to the application. track
 * goes through the reporter's sendEvent, while both send methods post JSON asynchronously and hand
 * the reply to the given Volley listeners.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 统计事件的发送端：普通事件进本地埋点缓存批量上报，带回调的事件直接上报
 */
public class EventSender {
    private static volatile EventSender instance;

    private final JsonReporter reporter;

    private EventSender() {
        this.reporter = new JsonReporter(AppCore.getApplication());
    }

    public static EventSender getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender();
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject data) {
        reporter.sendEvent(eventName, data);
    }

    public void sendRequired(JSONObject data, Response.Listener<JSONObject> onSuccess,
                             Response.ErrorListener onError) {
        reporter.postJsonAsync(data, onSuccess, onError);
    }

    public void sendOptional(JSONObject data, Response.Listener<JSONObject> onSuccess,
                             Response.ErrorListener onError) {
        // Takes the same path as sendRequired, handing the listeners to postJsonAsync unchanged.
        reporter.postJsonAsync(data, onSuccess, onError);
    }
}
