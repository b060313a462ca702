package unnamed;

import android.util.Log;

public class AdLogger2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 根据条件记录日志信息
     *
     * @param message   要记录的日志消息
     * @param condition 是否满足记录日志的条件
     */
    public static void debugIf(String message, boolean condition) {
        if (condition) {
            debug(message);
        }
    }

    /**
     * 记录日志信息
     *
     * @param message 要记录的日志消息
     */
    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
