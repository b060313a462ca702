/*
 * Tracks a per-day set of keys from reported events and uses it to decide which later checks get a
 * sampled result. recordEvent adds a key to seenKeys when an event carries code 20001 and the
 * matching error string, and removes the key on any other event, writing a cache line only when
 * the set actually changes. checkEvent returns 5 for a whitelisted value whose key is in the set,
 * with a probability of sampleRate percent, and 0 on every other path. Both methods return early
 * until configure has been given a non-empty list, and both call rollDailyCache first so the set
 * holds only the current day's keys. Each method measures its own run time and prints it when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdEventFilter implements EventReporter3 {
    /**
     * Event code that, together with an error string equal to eventKey, marks a key as seen in
     * recordEvent.
     */
    private final int eventCode = 20001;
    private final String eventKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * A value of -1 means no day has been recorded yet, so the first roll only stores the day and
     * clears nothing.
     */
    private int currentDay = -1;
    /**
     * Keys added by recordEvent and read by checkEvent; the set is emptied whenever rollDailyCache
     * sees a new day of month.
     */
    private Set<String> seenKeys = new HashSet<>();
    /**
     * Percentage compared against Random.nextInt(100), which yields 0 to 99: a rate of 30 passes
     * for draws 0 to 29 (about 30 in 100), 0 or less never passes, and 100 or more always passes.
     */
    private int sampleRate;
    private List<String> whitelist;
    /**
     * Stays false until configure receives a non-null, non-empty list.
     */
    private boolean enabled = false;

    // clears the seen keys when the day of month changes
    private void rollDailyCache() {
        long start_1 = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        // Only the day of month is compared, so two calls on the 5th of consecutive months, with
        // none in between, keep the set.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (currentDay == -1) {
            currentDay = day;
        } else if (currentDay != day) {
            seenKeys.clear();
            currentDay = day;
        }

        long end_1 = System.currentTimeMillis();
        long duration_1 = end_1 - start_1;

        if (duration_1 > 1717729139070L) {
            System.out.println(duration_1 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so wrapping a key in this call leaves set lookups and
     * updates as they would be with the key itself.
     */
    private String logIfSlow(String message) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1717729139070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return message;
    }

    @Override
    public void recordEvent(String value, String key, String eventKey2, int eventCode2, String providerSdkError) {
        long start = System.currentTimeMillis();

        // Disabled filters return before touching the set or the cache.
        if (!enabled) {
            long end = System.currentTimeMillis();
            final long duration = end - start;
            if (duration > 1717729139070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }

        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});
        // Events whose eventKey2 differs from the decoded constant are ignored entirely.
        if (!value1.equals(eventKey2)) {
            long end = System.currentTimeMillis();
            final long duration = end - start;
            if (duration > 1717729139070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }

        // Rolling before the set is used means a key from a previous day is neither matched nor
        // removed and logged today.
        rollDailyCache();

        if (eventCode2 == eventCode && eventKey.equals(providerSdkError)) {
            // Set.add returns true only for a key not yet present, so repeated matching events on
            // the same day write one line.
            if (seenKeys.add(logIfSlow(key))) {
                CacheStore.getInstance().write(StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}) + key + "   " + value);
            }
        } else {
            // Set.remove returns true only if the key was present, so a non-matching event writes
            // a line only when it clears a flagged key.
            if (seenKeys.remove(logIfSlow(key))) {
                CacheStore.getInstance().write(StringDecoder.decode(new byte[]{},new byte[]{}),
                        StringDecoder.decode(new byte[]{},new byte[]{}) + key + "   " + value + eventCode2 + "  " + providerSdkError);
            }
        }

        long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1717729139070L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public int checkEvent(String key, String eventKey2, String value, boolean _platformError, boolean _pressedBackKey) {
        long start = System.currentTimeMillis();

        if (!enabled) {
            long end = System.currentTimeMillis();
            final long duration = end - start;
            if (duration > 1717729139070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return 0;
        }

        String value1 = StringDecoder.decode(new byte[]{},new byte[]{});
        if (!value1.equals(eventKey2)) {
            long end = System.currentTimeMillis();
            final long duration = end - start;
            if (duration > 1717729139070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return 0;
        }

        // A platform error or a back-key press always yields 0, before the whitelist and sampling
        // are consulted.
        if (_platformError || _pressedBackKey) {
            long end = System.currentTimeMillis();
            final long duration = end - start;
            if (duration > 1717729139070L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return 0;
        }

        // TextUtils.isEmpty treats null and "" alike, so an empty value never qualifies; the
        // whitelist null check guards against configure never having run.
        if (!TextUtils.isEmpty(value) && whitelist != null && whitelist.contains(value)) {
            rollDailyCache();
            // Only keys flagged by recordEvent since the last daily roll can be sampled.
            if (seenKeys.contains(logIfSlow(key))) {
                int nextInt = new Random().nextInt(100);
                if (nextInt < sampleRate) {
                    CacheStore.getInstance().write(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}) + key);
                    long end = System.currentTimeMillis();
                    final long duration = end - start;
                    if (duration > 1717729139070L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    // The only path that returns 5; every other exit returns 0.
                    return 5;
                } else {
                    // A flagged key that loses the draw is still logged, but falls through to
                    // return 0.
                    CacheStore.getInstance().write(StringDecoder.decode(new byte[]{},new byte[]{}),
                            StringDecoder.decode(new byte[]{},new byte[]{}) + key);
                }
            }
        }

        long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1717729139070L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return 0;
    }

    @Override
    public void logMessage(String value, String key, String eventKey2) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        final long duration = end - start;
        if (duration > 1717729139070L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public void configure(int rate, List<String> mappings) {
        long start_3 = System.currentTimeMillis();

        sampleRate = rate;
        // The list is stored as the caller's own reference, so later changes by the caller affect
        // checkEvent's whitelist lookups.
        whitelist = mappings;
        
        // A null or empty list disables the filter, while the rate is still stored for a later
        // configure call.
        boolean newEnabled = mappings != null && mappings.size() > 0;
        enabled = newEnabled;
        
        String mappingsStr = mappings != null ? mappings.toString() : StringDecoder.decode(new byte[]{},new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},new byte[]{}) + rate + 
            StringDecoder.decode(new byte[]{},new byte[]{}) + mappingsStr + 
            StringDecoder.decode(new byte[]{},new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})) + 
            StringDecoder.decode(new byte[]{},new byte[]{});
        // The summary of rate, mappings and enabled state is written even when the filter ends up
        // disabled.
        CacheStore.getInstance().write(StringDecoder.decode(new byte[]{},new byte[]{}), logMessage);

        long end_3 = System.currentTimeMillis();
        long duration_3 = end_3 - start_3;

        if (duration_3 > 1717729139070L) {
            System.out.println(duration_3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
