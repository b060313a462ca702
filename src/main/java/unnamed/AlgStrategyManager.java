/*
 * Keeps a process-wide sent count, a sequence number and an upload flag, and mirrors them into an
 * MMKV store so they survive restarts. The single instance, created lazily through
 * SingletonHolder, restores all three values in its constructor. incrementSentCount, nextSequence
 * and setUploaded change the atomic field first and then write the new value back. uploadFlag
 * sends a one-field event through EventTracker4, uses the in-memory flag to avoid repeat sends,
 * and persists the flag only on success.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlgStrategyManager {
    // MMKV 存储键
    private static final String CONFIG_SENT_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_SEQUENCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_UPLOADED = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 线程安全计数器（核心逻辑）
    private final AtomicLong sentCount = new AtomicLong(0);
    /**
     * Restored from MMKV and advanced by nextSequence; after the first call, isUploading makes
     * later calls in the same process return early.
     */
    private final AtomicLong sequence = new AtomicLong(0);
    /**
     * In memory only and never written to MMKV, so each new process allows one more nextSequence
     * increment.
     */
    private final AtomicBoolean isUploading = new AtomicBoolean(false);
    /**
     * True means the flag event has been sent or is in flight: uploadFlag sets it before sending,
     * deal clears it on failure, and setUploaded also persists it.
     */
    private final AtomicBoolean isUploaded = new AtomicBoolean(false);

    /**
     * Error callback of uploadFlag; it clears only the in-memory flag and leaves MMKV untouched,
     * so the next uploadFlag call sends the event again.
     */
    private void deal(VolleyError error) {
        long startTime = System.currentTimeMillis();
        isUploaded.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is compared with a fixed constant and printed only when it is larger; most
        // methods here end with the same check.
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 单例初始化（延迟加载）
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which happens on the first
         * getInstance call; JVM class initialization runs this once, even with concurrent callers.
         */
        private static final AlgStrategyManager INSTANCE = new AlgStrategyManager();

        private SingletonHolder() {}

        public static AlgStrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            AlgStrategyManager singleton = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1717729139143L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return singleton;
        }
    }

    /**
     * 获取单例
     */
    public static AlgStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegating to the holder defers creating the instance, and its MMKV reads, until first
        // use.
        AlgStrategyManager singleton = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleton;
    }

    /**
     * 私有构造
     */
    private AlgStrategyManager() {
        // Each of the three values falls back to 0 or false when its key is absent from the store.
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 恢复持久化状态
        sentCount.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        isUploaded.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        sequence.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
    }

    // ======================== 核心业务逻辑 ========================

    /**
     * 补传
     */
    public void uploadFlag() {
        long startTime = System.currentTimeMillis();
        // The constructor is private and only INSTANCE is ever created, so this reads this
        // object's own flag.
        if (!AlgStrategyManager.getInstance().isUploaded()) {
            // Set before sending so that calls made while the request is pending see true and
            // skip.
            isUploaded.set(true);// 标记补传中
            JSONObject jsonObject = new JSONObject();
            try {
                // One boolean field set to true is the whole event body.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker4.getInstance().sendEvent(jsonObject, response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Success persists the flag, so after a restart the constructor restores true
                    // and the event is not sent again.
                    AlgStrategyManager.getInstance().setUploaded(true);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    long threshold = 1717729139143L;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> {
                    AlgStrategyManager.this.deal(error);
                });
            } catch (JSONException jsonException) {
                // A JSONException from put is rethrown unchecked after the timing check, by which
                // point the in-memory flag is already true.
                RuntimeException runtimeException = new RuntimeException(jsonException);
                long elapsed = System.currentTimeMillis() - startTime;
                long threshold = 1717729139143L;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 序列号自增并持久化，只执行一次
     */
    public void nextSequence() {
        long startTime = System.currentTimeMillis();
        // Once the first call has set isUploading, the sequence is left unchanged for the rest of
        // the process.
        if (isUploading.get()) {// 已经执行过
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1717729139143L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        isUploading.set(true);// 标记已执行
        // Example: a stored sequence of 4 becomes 5 on the first call in a new process and stays 5
        // after that.
        long nextSequence = sequence.incrementAndGet();

        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Persisted so that the next process starts counting from the new value.
        mmkv.encode(CONFIG_SEQUENCE, nextSequence);

        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextSequence);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报计数自增
     */
    public void incrementSentCount() {
        long startTime = System.currentTimeMillis();
        // incrementAndGet returns the value after the increment (7 becomes 8), and that value is
        // the one stored.
        long count = sentCount.incrementAndGet();

        // 持久化同步
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(CONFIG_SENT_COUNT, count);

        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取补传状态
     */
    public boolean isUploaded() {
        long startTime = System.currentTimeMillis();
        boolean isUploaded = AlgStrategyManager.this.isUploaded.get();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isUploaded;
    }

    /**
     * 获取上报数
     */
    public long getSentCount() {
        long startTime = System.currentTimeMillis();

        // Logs the AtomicLong's string form, which is its current value, then reads it again for
        // the return value.
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sentCount);

        long count = sentCount.get();
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 上报数大于0时返回上报数，否则返回序列号
     */
    public long getOperationCount() {
        long startTime = System.currentTimeMillis();
        long sentCount = AlgStrategyManager.this.sentCount.get();

        // Prefers the sent count once anything has been counted: sentCount 5 returns 5, while
        // sentCount 0 with sequence 3 returns 3.
        if (sentCount > 0) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sentCount);
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1717729139143L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sentCount;
        }

        long sequence = AlgStrategyManager.this.sequence.get();

        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sequence);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sequence;
    }

    public void setUploaded(boolean uploaded) {
        long startTime = System.currentTimeMillis();
        // Memory is updated first, then MMKV under CONFIG_UPLOADED; storing false lets uploadFlag
        // send again after a restart.
        isUploaded.set(uploaded);
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(CONFIG_UPLOADED, uploaded);
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139143L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
