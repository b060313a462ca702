/*
 * Formats dates with a DateStyle pattern in the default locale, and counts the days between two
 * strict yyyy-MM-dd strings.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date text: formatting, and whole days between two yyyy-MM-dd dates.
 */
public class DateUtil {

    public static String formatWithStyle(Date date, DateStyle style) {
        if (date == null || style == null) {
            return null;
        }
        // A new formatter on each call, because SimpleDateFormat is not safe to share between
        // threads.
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    public static String formatAsDate(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * Days from the second date to the first, or -1 when either is not a yyyy-MM-dd date.
     */
    public static int daysBetweenStrings(String date, String earlierDate) {
        SimpleDateFormat format = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        // Strict parsing rejects values such as a day beyond the month's end instead of rolling
        // them forward.
        format.setLenient(false);
        try {
            long later = format.parse(date).getTime();
            long earlier = format.parse(earlierDate).getTime();
            // Rounding instead of truncating keeps a day that is an hour short across a
            // daylight-saving change counted as one day; an earlier first date gives a negative
            // count.
            return (int) Math.round((later - earlier) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
