/*
 * Sends each keyed request at most once: a request is skipped if its key is marked done in MMKV
 * storage or is still in flight. The key is tracked as pending while the Volley request runs;
 * success marks it done in storage and clears it, while failure or an exception only clears it, so
 * a later submit may try again. One shared instance serves all callers.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduplicator {
    /**
     * Id of the MMKV store that holds the done flags.
     */
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Keys of requests currently in flight; this list class can be read and changed from several
     * threads without extra locking.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    // 单例实例
    private static volatile RequestDeduplicator instance;

    private RequestDeduplicator() {
        // 私有构造函数
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second check inside the lock stops two threads from both creating one.
     */
    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    public void submit(RequestKey requestKey) {
        // The dedup key is prefix followed by suffix, e.g. "ad" + "123" gives "ad123".
        String uniqueKey = requestKey.keyPrefix + requestKey.keySuffix;
        try {
            // 检查是否已存储在MMKV中
            MMKV mmkv = MmkvProvider.getMmkv(CACHE_KEY);
            // A stored true means this key already succeeded once, so no request is sent.
            if (mmkv != null && mmkv.decodeBool(uniqueKey)) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String message = StringDecoder.decode(new byte[]{},new byte[]{}) + requestKey.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
                return;
            }

            // 检查键是否已存在
            if (pendingKeys.contains(uniqueKey)) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String message = StringDecoder.decode(new byte[]{},new byte[]{}) + requestKey.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
                return;
            }

            // 将键添加到待处理集合中
            pendingKeys.add(uniqueKey);
            StringDecoder.decode(new byte[]{},new byte[]{});
            String message = StringDecoder.decode(new byte[]{},new byte[]{}) + requestKey.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
            // 提交请求并使用回调处理成功和失败
            HttpClientProvider.getSharedQueue(AppHelper.getApplication()).add(new JsonObjectRequest(requestKey.url, requestKey.params, response -> onSuccess(uniqueKey, requestKey, response), error -> onError(requestKey, uniqueKey, error)));

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            String message = StringDecoder.decode(new byte[]{},new byte[]{}) + requestKey.toString() + StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage();
            // 在发生异常时从待处理集合中移除键
            pendingKeys.remove(uniqueKey);
        }
    }

    private void onSuccess(String key, RequestKey requestKey, JSONObject response) {
        // 在MMKV中存储键
        MMKV mmkv = MmkvProvider.getMmkv(CACHE_KEY);
        if (mmkv != null) {
            // Storing the flag stops future submits of this key; if storage is unavailable only
            // the pending entry is cleared, so the key can be sent again.
            mmkv.encode(key,true);
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        String message = StringDecoder.decode(new byte[]{},new byte[]{}) + requestKey.toString() + StringDecoder.decode(new byte[]{},new byte[]{});
        // 从待处理集合中移除键
        pendingKeys.remove(key);
    }

    private void onError(RequestKey requestKey, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{},new byte[]{});
        String message = StringDecoder.decode(new byte[]{},new byte[]{}) + requestKey.toString() + StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage();
        // 从待处理集合中移除键
        pendingKeys.remove(key);
    }

    /**
     * 一次请求：键（前缀 + 后缀）与请求的地址、参数
     */
    public static class RequestKey {
        public final String keyPrefix;
        public final String keySuffix;
        public final String url;
        public final JSONObject params;

        public RequestKey(String keyPrefix, String keySuffix, String url, JSONObject params) {
            this.keyPrefix = keyPrefix;
            this.keySuffix = keySuffix;
            this.url = url;
            this.params = params;
        }

        @Override
        public String toString() {
            // Key plus URL, e.g. "ad123 " followed by the URL; used in the log messages above.
            return keyPrefix + keySuffix + " " + url;
        }
    }
}
