/*
 * Helpers for the statistics pipeline: they start Handler-backed worker threads, turn Stat records
 * into an upload JSON payload, and read a list of strings out of a JSON object. createStat fills a
 * Stat with the current session id, event name, serialized content and cache time. buildUploadJson
 * later parses that content back into a JSONObject, stamps it with the batch session id, the
 * upload time and the record's own session id, and adds how long the record sat in the cache.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatJsonUtils {
    /**
     * 创建工作线程
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        // start must come before getLooper, because getLooper returns null for a thread that is
        // not alive.
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();

        // The thread is not quit here. It keeps running until its looper is quit, for example
        // through the returned handler's looper.
        Handler handler = new Handler(thread.getLooper(), callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void logElapsed(String tag) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建默认工作线程
     */
    @NonNull
    public static Handler createDefaultHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();
        // Same as createHandler with no callback, so messages are dispatched to the Handler's own
        // handleMessage.
        Handler handle = createHandler(threadName, null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }

    @Nullable
    public static JSONObject buildUploadJson(List<Stat> statList, long cacheUploadTime) {
        long startTime = System.currentTimeMillis();
        JSONObject uploadJson = new JSONObject();
        JSONArray statArray = new JSONArray();
        try {
            // now and the session id are read once, so every record in the batch shares the same
            // values.
            long now = Clock.currentTime();
            String statSessionId = SessionIdProvider.getSessionId();
            // A null statList throws NullPointerException here, and the JSONException handler does
            // not catch it.
            for (Stat stat : statList) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentObject;
                // Empty content, which is what createStat writes for a null object, becomes an
                // empty JSONObject. Non-empty content must parse as a JSON object, or a
                // JSONException ends the loop.
                if (TextUtils.isEmpty(stat.content)) {
                    contentObject = new JSONObject();
                } else {
                    contentObject = new JSONObject(stat.content);
                }
                // Both the batch-wide session id and the record's own session id are added to the
                // content.
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statSessionId);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheUploadTime);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentObject);
                // Stores how long the record waited in the cache, in Clock.currentTime units. For
                // example, a statCacheTime of 1000 and a now of 4000 give 3000.
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - stat.statCacheTime);
                statArray.put(statJson);
            }
            // The array is attached only after the loop. Any JSONException therefore leaves
            // uploadJson empty, and the method returns null, dropping the whole batch rather than
            // just the bad record.
            uploadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statArray);
        } catch (JSONException e) {
            logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        JSONObject ret;
        if (uploadJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ret = uploadJson;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139786L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject object) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = SessionIdProvider.getSessionId();
        stat.eventName = eventName;
        // content is never null. A null object is stored as an empty string, which buildUploadJson
        // maps back to an empty JSONObject.
        stat.content = object == null ? "" : object.toString();
        stat.statCacheTime = Clock.currentTime();
        // A new record starts with both upload flags false.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Null is returned for a null object and for a missing or empty array, so callers must
        // handle null rather than an empty list.
        if (json == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139786L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray dataJson = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataJson == null || dataJson.length() == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139786L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<String> ret = new ArrayList<>(dataJson.length());
        // Every element must be a JSON object. For any other element optJSONObject returns null,
        // and the chained optString call then throws NullPointerException.
        for (int i = 0; i < dataJson.length(); i++) {
            ret.add(
                    dataJson.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
            );
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
