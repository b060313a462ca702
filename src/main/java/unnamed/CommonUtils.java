/*
 * Small static helpers for null-safe checks, number formatting, digit counting, clamping and quiet
 * closing.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    public static void removeCallbacks(Runnable runnable) {
        ThreadUtils3.removeCallbacks(runnable);
    }

    /**
     * Two nulls count as equal, while a null and a non-null value do not.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * The fixed locale keeps the formatted text the same whatever the device's locale is.
     */
    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    /**
     * With 12345 and N=3, the five digits exceed three, so the built placeholder is returned
     * instead of the digits, while 99 comes back as "99".
     */
    public static String abbreviate(final int number, final int N) {
        if (countDigits(number) > N) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= N; ++i) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        }
        return String.valueOf(number);
    }

    /**
     * A null argument is ignored, and an IOException is printed rather than rethrown.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1000 gives log10 = 3, which truncates to 3 + 1 = 4, and zero or negative input gives 0.
     */
    public static int countDigits(long number) {
        return (number <= 0) ? 0 : (int) (Math.log10(number) + 1);
    }

    public static int countDigits(int number) {
        return (number <= 0) ? 0 : (int) (Math.log10(number) + 1);
    }

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), f);
    }

    /**
     * A value below min returns min and a value above max returns max, and min is checked first.
     */
    public static float clampFloat(float v, float min, float max) {
        if (v < min) {
            v = min;
        } else if (v > max) {
            v = max;
        }
        return v;
    }

    public static int clampInt(int v, int min, int max) {
        if (v < min) {
            v = min;
        } else if (v > max) {
            v = max;
        }
        return v;
    }

}
