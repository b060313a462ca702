/*
 * Keeps a small set of persisted values in a PrefsStore: a counter with a timestamp, a running
 * long total, a per-day accumulated amount, saved text settings and a flag. A single lazily
 * created instance owns the store. Each instance method reads or writes the store directly and
 * keeps no copy of the values in fields. Every key is produced by a StringDecoder.decode call made
 * where it is used. Writers such as incrementCount, saveSettings, addToTotal and addDailyAmount
 * change stored values, while clearAll, resetCount and resetTotals set them back to empty, -1 or
 * 0.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class UsageTracker {
    /**
     * Created on the first getInstance call and returned unchanged by every later one.
     */
    private static UsageTracker instance;
    /**
     * Backing store for all reads and writes, set once in the constructor.
     */
    private PrefsStore store;

    private static boolean ready;

    /**
     * Private, so instances come only from getInstance; the store is built from the application
     * object supplied by AppCore and a decoded name.
     */
    private UsageTracker() {
        store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static UsageTracker getInstance() {
        long timestamp = System.currentTimeMillis();

        if (instance == null)
            instance = new UsageTracker();
        UsageTracker result = instance;
        // Measures the milliseconds spent since the method started and prints them with a decoded
        // suffix only when they exceed the fixed threshold; the same check closes each method
        // below.
        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True for any stored long other than zero, negatives included, so a stored -5 gives true here
     * but false in isLongPositive.
     */
    public boolean hasLong() {
        long timestamp = System.currentTimeMillis();

        boolean hasStoredLong = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0L;

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasStoredLong;
    }

    public int getCount() {
        long timestamp = System.currentTimeMillis();

        int storedCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return storedCount;
    }

    public int getStoredInt() {
        long timestamp = System.currentTimeMillis();

        int storedInt = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return storedInt;
    }

    /**
     * Writes the current time in milliseconds under one key, then reads the count through
     * getCount, adds one and stores the result with putInt, so a count of 4 becomes 5.
     */
    public void incrementCount() {
        long timestamp = System.currentTimeMillis();

        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        int currentCount = getCount();
        currentCount++;
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCount);

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the three strings, the day count and the flag in that order, each under its own
     * decoded key; longValue is kept as text and not converted to a number.
     */
    public void saveSettings(String title, String subtitle, String longValue, int days, boolean useCalls) {
        long timestamp = System.currentTimeMillis();

        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), longValue);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), days);
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), useCalls);

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike hasLong, zero and negative values both give false here.
     */
    public boolean isLongPositive() {
        long timestamp = System.currentTimeMillis();

        boolean hasPositiveLong = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) > 0L;

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasPositiveLong;
    }

    /**
     * Empties three string entries, sets one int to -1 and one long to 0, and removes one entry
     * outright instead of overwriting it.
     */
    public void clearAll() {
        long timestamp = System.currentTimeMillis();

        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        store.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139712L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long timestamp = System.currentTimeMillis();

        String storedTitle = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139712L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return storedTitle;
    }

    /**
     * Uses -1 rather than 0; like 0, it fails a greater-than-zero test such as the one in
     * hasPositiveCount.
     */
    public void resetCount() {
        long timestamp = System.currentTimeMillis();

        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139712L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The stored value holds the day of year and the accumulated amount, joined by a separator.
    public long addDailyAmount(int amount) {
        // Returns the amount now recorded for today; day numbers come from Calendar.DAY_OF_YEAR in
        // the default time zone and run from 1 to 366.
        long timestamp = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        String existingData = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // TextUtils.isEmpty covers both null and the empty string, so with nothing stored the call
        // records just the argument: amount 10 on day 45 stores day 45 with 10 and returns 10.
        if (TextUtils.isEmpty(existingData)) {
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + amount);
            long l = (long) amount;

            long b = System.currentTimeMillis() - timestamp;
            if (b > 1717729139711L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return l;
        } else {
            // String.split takes its argument as a regular expression, so the decoded separator is
            // matched as a pattern.
            String[] parts = existingData.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // These defaults of today and the new amount stand in case parsing fails before
            // assigning them.
            int storedDay = currentDay;
            long storedAmount = (long) amount;

            // A missing second part throws ArrayIndexOutOfBoundsException and a non-numeric part
            // throws NumberFormatException; both land in the catch, which sets the stored amount
            // back to the argument.
            try {
                storedDay = Integer.parseInt(parts[0]);
                storedAmount = Long.parseLong(parts[1]);
            } catch (Exception ex) {
                ex.printStackTrace();
                storedAmount = amount;
            }

            long finalAmount = storedAmount;
            // The amount is added only when the stored day matches today: with day 45 stored as
            // 30, adding 10 on day 45 gives 40.
            if (currentDay == storedDay) {
                finalAmount += amount;
            }

            // The entry is rewritten with today's day number in this branch whether or not the
            // days matched.
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAmount);

            long b = System.currentTimeMillis() - timestamp;
            if (b > 1717729139711L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return finalAmount;
        }
    }

    public boolean hasPositiveCount() {
        long timestamp = System.currentTimeMillis();

        // Zero and negative values both yield false.
        boolean hasStoredCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) > 0;

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasStoredCount;
    }

    /**
     * Sets two longs and one int to zero; unlike clearAll and resetCount it uses 0 for the int and
     * touches no strings.
     */
    public void resetTotals() {
        long timestamp = System.currentTimeMillis();

        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle() {
        long timestamp = System.currentTimeMillis();

        String storedSubtitle = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139712L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return storedSubtitle;
    }

    public void setCount(int value) {
        long timestamp = System.currentTimeMillis();

        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStatus() {
        long timestamp = System.currentTimeMillis();

        String status = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139712L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }

    /**
     * The int argument is widened to long before the sum, so the total can pass the int range:
     * 2147483647 plus 1 gives 2147483648. Negative arguments lower the total. The read, add and
     * write happen as three separate steps, and the new total is returned.
     */
    public long addToTotal(int label) {
        long timestamp = System.currentTimeMillis();

        long total = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        total += label;
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), total);

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return total;
    }

    public boolean isConfigured() {
        long timestamp = System.currentTimeMillis();

        // The && short-circuits, so getBoolean is called only after contains reports its key
        // present; an absent key yields false whatever default getBoolean would give.
        boolean configured = store.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139712L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configured;
    }

    public boolean hasStoredText() {
        long timestamp = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and the empty string alike, so both make this return
        // false.
        boolean hasText = !TextUtils.isEmpty(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));

        long b = System.currentTimeMillis() - timestamp;
        if (b > 1717729139711L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasText;
    }

    /**
     * Ten constants decoded once when the class initialises; only keyFinal is visible outside, and
     * the private constructor blocks instances.
     */
    public static final class Keys {
        private static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyQuaternary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyQuinary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySenary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keySeptenary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyOctary = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String keyNonary = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyFinal = StringDecoder.decode(new byte[]{}, new byte[]{});
        private Keys() {
        }
    }

}
