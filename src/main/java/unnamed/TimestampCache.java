/*
 * Keeps one shared instance that maps string keys to the wall-clock time in milliseconds when each
 * key was last recorded. Every public method measures its own duration and, in a finally block,
 * prints the elapsed milliseconds with a decoded suffix when that duration exceeds a fixed
 * threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile TimestampCache instance = null;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long start = System.currentTimeMillis();
        try {
            TimestampCache result;
            if (instance == null) {
                synchronized (TimestampCache.class) {
                    // Rechecked under the lock so that two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                    result = instance;
                }
            } else {
                result = instance;
            }

            return result;
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1717729138924L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public long getTimestamp(String key) {
        long start = System.currentTimeMillis();
        long result;
        try {
            // ConcurrentHashMap rejects null keys, so both null and unknown keys yield 0 instead
            // of reaching the map.
            if (key != null) {
                Long stored = this.timestamps.get(key);
                if (stored != null) {
                    result = stored;
                    return result;
                }
                return 0L;
            }
            result = 0L;
        } finally {
            long end = System.currentTimeMillis();

            if (end - start > 1717729138924L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public void recordTimestamp(String key) {
        long start = System.currentTimeMillis();

        try {
            if (key != null) {
                // A later call for the same key overwrites the earlier time.
                this.timestamps.put(key, System.currentTimeMillis());
            }
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1717729138924L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
