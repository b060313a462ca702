/*
 * Every call delegates to one StatTaskHandler, which is created and asked to initialise in the
 * constructor before any event arrives.
 */
package unnamed;

import org.json.JSONObject;

/**
 * AbstractJsonRequester 的事件缓存：事件先写入本地埋点库，攒够一批后经 sendJson 上报，
 * 上报结果回来后标记已上报
 */
public class JsonEventWriter {
    private static final int FLUSH_THRESHOLD = 20;

    private final StatTaskHandler taskHandler;

    public JsonEventWriter(StatStoreConfig config) {
        this.taskHandler = new StatTaskHandler(config, null);
        this.taskHandler.requestInit();
    }

    public void addEvent(String eventName, JSONObject json) {
        taskHandler.enqueueStat(eventName, json);
        // A flush is requested with a threshold of 20 after every event; whether anything is sent
        // is decided by the handler.
        taskHandler.sendFlush(FLUSH_THRESHOLD);
    }

    public void flush() {
        taskHandler.flush();
    }

    public void handleResponse(JSONObject response) {
        taskHandler.enqueueUpload(response);
    }
}
