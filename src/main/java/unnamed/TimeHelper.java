/*
 * Formats the app clock's current time in the year-to-second style.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;

/**
 * The current time as log lines are stamped with it.
 */
public class TimeHelper {

    public static String now() {
        return DateUtil.formatWithStyle(new Date(Clock.currentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS);
    }
}
