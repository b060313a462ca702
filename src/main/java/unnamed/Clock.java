/*
 * Provides a process-wide clock that can be pinned to an external time, plus a day-bucketing
 * comparison. setOffset stores the given time together with SystemClock.elapsedRealtime at that
 * moment. currentTime then returns the stored time plus the elapsed time since, so later changes
 * to the device wall clock do not affect it. Until setOffset is first called, currentTime falls
 * back to System.currentTimeMillis. now and syncTime simply forward to currentTime and setOffset.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 允许设置全局时间
 */
public class Clock {
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Integer.MIN_VALUE serves as the "not set" marker for both fields, so calling setOffset with
     * exactly -2147483648 leaves currentTime on the system clock.
     */
    private static long offsetMillis = Integer.MIN_VALUE;

    private static long elapsedAtSet = Integer.MIN_VALUE;

    /**
     * Truncates each timestamp to its UTC day and moves it to the next day when its UTC hour is 16
     * or later; this is the same as comparing calendar dates at UTC+8. Example: 15:59 and 16:00
     * UTC on one date differ, while 16:00 UTC one day and 15:59 UTC the next match. The truncation
     * assumes non-negative millis.
     */
    public static boolean isSameRoundedDay(long dateMillis1, long dateMillis2) {
        long t1 = System.currentTimeMillis();

        long day1 = dateMillis1 / DAY_MILLIS * DAY_MILLIS;
        long day2 = dateMillis2 / DAY_MILLIS * DAY_MILLIS;

        // Hour of the UTC day, 0 to 23, for non-negative inputs.
        long diff1 = dateMillis1 % DAY_MILLIS / HOUR_MILLIS;
        long diff2 = dateMillis2 % DAY_MILLIS / HOUR_MILLIS;

        // From 16:00 UTC on, a time counts towards the next day
        if (diff1 >= 16) {
            day1 += DAY_MILLIS;
        }
        if (diff2 >= 16) {
            day2 += DAY_MILLIS;
        }

        boolean b = day1 == day2;

        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1717729139849L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return b;
    }

    public static long now() {
        return currentTime();
    }

    public static void syncTime(long serverTime) {
        setOffset(serverTime);
    }

    /**
     * isValid, isSameDay and isWithin all delegate to isSameRoundedDay and so give identical
     * results.
     */
    public static boolean isValid(long dateMillis1, long dateMillis2) {
        return isSameRoundedDay(dateMillis1, dateMillis2);
    }

    public static boolean isSameDay(long dateMillis1, long dateMillis2) {
        return isSameRoundedDay(dateMillis1, dateMillis2);
    }

    public static boolean isWithin(long dateMillis1, long dateMillis2) {
        return isSameRoundedDay(dateMillis1, dateMillis2);
    }

    public static long currentTime() {
        long t1 = System.currentTimeMillis();

        if (offsetMillis == Integer.MIN_VALUE || elapsedAtSet == Integer.MIN_VALUE) {
            long t = System.currentTimeMillis();
            long t2 = System.currentTimeMillis();
            long t3 = t2 - t1;
            if (t3 > 1717729139849L) {
                System.out.println(t3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return t;
        }
        // Adds the monotonic time elapsed since setOffset; for example, an offset set 5000 ms ago
        // returns the stored time plus 5000.
        long elapsedSet = SystemClock.elapsedRealtime() - elapsedAtSet;
        long l = offsetMillis + elapsedSet;
        long t2 = System.currentTimeMillis();
        long t = t2 - t1;
        if (t > 1717729139849L) {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return l;
    }

    /**
     * Both fields are written without synchronization, so a concurrent currentTime can pair a new
     * offset with an old elapsedAtSet.
     */
    public static void setOffset(long t) {
        long t1 = System.currentTimeMillis();
        offsetMillis = t;
        elapsedAtSet = SystemClock.elapsedRealtime();
        long t2 = System.currentTimeMillis();
        long t3 = t2 - t1;
        if (t3 > 1717729139849L) {
            System.out.println(t3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
