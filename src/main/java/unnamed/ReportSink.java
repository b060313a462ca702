/*
 * Reports one named event with its JSON data, given an Android Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 按渠道（flavour）提供的事件上报实现
 */
public interface ReportSink {
    void report(Context context, String eventName, JSONObject data);
}
