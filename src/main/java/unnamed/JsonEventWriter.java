package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件缓冲：addEvent 暂存，flush 时把暂存的事件合成一个 JSON 交给 sendJson，
 * 发送成功后（handleResponse）才移除已发送的事件，失败的留待下次 flush。
 */
public final class JsonEventWriter {
    private final AbstractJsonRequester requester;
    private final List<JSONObject> events = new ArrayList<>();
    private int sentCount;

    public JsonEventWriter(AbstractJsonRequester requester) {
        this.requester = requester;
    }

    public synchronized void addEvent(String type, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", type);
            event.put("properties", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        events.add(event);
    }

    public void flush() {
        JSONObject batch = new JSONObject();
        synchronized (this) {
            if (events.isEmpty()) {
                return;
            }
            sentCount = events.size();
            try {
                batch.put("list", new JSONArray(events));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        requester.sendJson(batch);
    }

    public synchronized void handleResponse(JSONObject response) {
        int count = Math.min(sentCount, events.size());
        events.subList(0, count).clear();
        sentCount = 0;
    }
}
