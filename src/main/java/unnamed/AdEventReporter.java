/*
 * Mixes instance and static entry points: most static methods only write debug or warning lines
 * under one decoded tag, while forwardEvent, reportObject and the SessionRecord overload of
 * reportEvent pass on to EventReporter.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告位级别的事件上报：请求、加载链异常、展示与播放记录
 */
public class AdEventReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile lets the double-checked getInstance publish the built instance to other threads, so
     * at most one is made.
     */
    private static volatile AdEventReporter instance;

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * The context is ignored; the same single instance comes back.
     */
    public static AdEventReporter getInstance(Context context) {
        return getInstance();
    }

    public static void forwardEvent(String event, JSONObject params) {
        EventReporter.forwardEvent(event, params);
    }

    public static void reportObject(Object value) {
        EventReporter.reportObject(value);
    }

    public static void reportEvent(AdInfo2 adInfo, ExposureData request, int code, String message) {
        // The AdInfo2 overload only logs the code, message, ad id (null when adInfo is null) and
        // the request's text.
        AppLogger2.debug(TAG, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                + (adInfo != null ? adInfo.getAdId() : null) + request);
    }

    public static void reportEvent(SessionRecord record, ExposureData request, int code, String message) {
        // Unlike the overload above, this one reaches EventReporter's failure report.
        EventReporter.reportFailure(record, code, message);
    }

    public static void reportChainError(int type, String trace) {
        AppLogger2.warn(TAG, type + StringDecoder.decode(new byte[]{}, new byte[]{}) + trace);
    }

    public static void buildReport(ExposureData data) {
        AppLogger2.debug(TAG, String.valueOf(data));
    }

    public static void reportRequest(ExposureData data) {
        AppLogger2.debug(TAG, String.valueOf(data));
    }

    public static void reportDeviceState(ExposureData data) {
        AppLogger2.debug(TAG, String.valueOf(data));
    }

    public void dispatchEvent(String eventName, JSONObject eventData) {
        // Instance methods wrap the static ones: dispatchEvent forwards, recordAdShow calls
        // recordShow.
        forwardEvent(eventName, eventData);
    }

    public void recordShow(String title) {
        AppLogger2.debug(TAG, title);
    }

    public void recordAdShow(String title) {
        recordShow(title);
    }

    public void recordVideoComplete() {
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
