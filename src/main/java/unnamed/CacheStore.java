/*
 * One process-wide instance keeps three maps keyed by the same joined triple, plus the last
 * frequency config. Every method is synchronized on the instance, so calls from different threads
 * run one at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad request frequency records kept for the process: the frequency config from the global ad
 * config, a request count per (platform, source, ad id), and the last event text per key.
 */
public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();

    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, String> events = new HashMap<>();
    private int freqTime;
    private int freqAdIdCeil;
    private int fillSkipRate;
    private List<String> fillAudience = new ArrayList<>();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /**
     * Joins the three parts with '|'; for example, ("a", "b", "c") gives "a|b|c".
     */
    private static String key(String first, String second, String third) {
        return first + "|" + second + "|" + third;
    }

    public synchronized void batchInsert(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        this.freqTime = freqTime;
        this.freqAdIdCeil = freqAdIdCeil;
        this.fillSkipRate = fillSkipRate;
        // Copies the list so that later changes by the caller do not reach the stored config; a
        // null list becomes an empty one.
        this.fillAudience = fillAudience != null ? new ArrayList<>(fillAudience) : new ArrayList<>();
    }

    public synchronized void insert(String first, String second, String third, int count, String extra) {
        String key = key(first, second, third);
        // Overwrites any existing count, whereas update adds one to it.
        counts.put(key, count);
        extras.put(key, extra);
    }

    public synchronized void update(String first, String second, String third) {
        String key = key(first, second, third);
        Integer count = counts.get(key);
        // A key not seen before starts at 1; otherwise the count grows by one, so 4 becomes 5.
        counts.put(key, count == null ? 1 : count + 1);
    }

    /** Requests recorded for the key (0 when none). */
    public synchronized int query(String first, String second, String third, boolean isActiveAd, boolean defaultCache) {
        // A key with no insert or update yet gives 0.
        Integer count = counts.get(key(first, second, third));
        return count != null ? count : 0;
    }

    public synchronized void write(String key, String message) {
        events.put(key, message);
    }
}
