/*
 * Writes debug text to the platform log under one tag, and only while DeviceInfo4 reports the
 * sound state as on.
 */
package unnamed;

import android.util.Log;

/**
 * 调试时记录请求与响应内容
 */
public final class RequestTrace {
    private static final String TAG = "RequestTrace";

    private RequestTrace() {
    }

    public static void record(String text) {
        if (DeviceInfo4.getSoundState()) {
            Log.d(TAG, text);
        }
    }
}
