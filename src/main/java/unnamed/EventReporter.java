/*
 * A static reporting hub for the ad load chain. Each public method picks a decoded event name, may
 * first write an outcome into the SessionRecord, then calls send. send builds a JSON object with
 * the record's position code and source name plus the extra values under keys "0", "1" and so on.
 * forwardEvent passes the event and params to AppLogger2.debug under the class tag. The class
 * cannot be instantiated.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 广告事件上报：把加载链各环节的上报记录整理成事件交给日志通道
 */
public class EventReporter {
    /**
     * Decoded once at class load and shared as TAG by every log call here.
     */
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = tag;
    /**
     * Generated once per process at class load, so every event in one run carries the same session
     * id.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private EventReporter() {
    }

    /** 本次进程的会话标识 */
    public static String getSessionId() {
        return SESSION_ID;
    }

    public static void forwardEvent(String event, JSONObject params) {
        // Concatenates the event name, a decoded string and the params' text; null params print as
        // null.
        AppLogger2.debug(TAG, event + StringDecoder.decode(new byte[]{}, new byte[]{}) + params);
    }

    /**
     * A null record leaves only the positional values. For example, send(name, r, 7, "x") adds
     * "0": 7 and "1": "x" next to the two record fields.
     */
    private static void send(String event, SessionRecord record, Object... values) {
        JSONObject params = new JSONObject();
        try {
            if (record != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPositionCode());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSourceName());
            }
            for (int i = 0; i < values.length; i++) {
                params.put(String.valueOf(i), values[i]);
            }
        } catch (JSONException e) {
            AppLogger2.error(TAG, e.getMessage());
        }
        forwardEvent(event, params);
    }

    public static void reportObject(Object value) {
        // Sends only the value's simple class name (null when the value is null), with no params.
        forwardEvent(value != null ? value.getClass().getSimpleName() : null, null);
    }

    public static void reportPair(String first, String second) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), null, first, second);
    }

    public static void reportFailure(SessionRecord record, int code, String message) {
        if (record != null) {
            // The record keeps the code and message after this call; the same pair also goes out
            // as values 0 and 1.
            record.setErrorCode(code);
            record.setDomain(message);
        }
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record, code, message);
    }

    public static void reportIndexedEvent(SessionRecord record, int index) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record, index);
    }

    public static void sendWithStatus(SessionRecord record, int status) {
        // A null record skips storing the status as its error code, but the status is still sent
        // as value 0.
        if (record != null) {
            record.setErrorCode(status);
        }
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record, status);
    }

    /** 竞价结果：竞败（lose）或竞胜的价格（分） */
    public static void reportWithStatus(SessionRecord record, boolean lose, int price) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record, lose, price);
    }

    public static void reportSession(SessionRecord record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    /**
     * The three timings go out as values 0, 1 and 2, in the order given.
     */
    public static void reportSessionWithTimings(SessionRecord record, long elapsed, long endTime, long cost) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record, elapsed, endTime, cost);
    }

    public static void sendEvent(SessionRecord record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void sendFullReport(SessionRecord record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void trackTiming(SessionRecord record) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
    }

    public static void reportOptionalEvent(SessionRecord record) {
        // Unlike the other senders, a null record sends nothing here.
        if (record != null) {
            send(StringDecoder.decode(new byte[]{}, new byte[]{}), record);
        }
    }

    public static void reportDetailedEvent(SessionRecord record, String cacheKey, int status, String adId, String reason) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), record, cacheKey, status, adId, reason);
    }

    /** 广告位配置里的展示限制记入上报记录 */
    public static void applyPositionLimits(SessionRecord record, PositionConfigBean bean) {
        if (record != null && bean != null) {
            // The config's ecpm limit becomes the record's limit and its show limit the record's
            // priority; if either argument is null the record is left untouched.
            record.setLimit(bean.getEcpmLimit());
            record.setPriority(bean.getShowLimit());
        }
    }
}
